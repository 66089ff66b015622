/*
 * Turns a color state list XML resource into a ColorStateList. The public method moves the parser
 * to the root start tag and requires it to be named selector. It then passes the same parser, plus
 * an attribute view over it, to the private overload, which reads items until the selector closes.
 * Each item gives a color, with its alpha scaled by an optional factor, and a state spec built
 * from its other attributes. Both go into parallel arrays at the same index, which are cut to the
 * item count at the end. With a theme, attributes resolve through it; without one, through the
 * resources alone.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.c.a_2;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.privanex.subwoofertest.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class a {
  public static ColorStateList a(Resources resources, XmlPullParser xmlPullParser,
      Resources.Theme theme)
      throws IOException, XmlPullParserException
  {
    AttributeSet attributeSet = Xml.asAttributeSet(xmlPullParser);
    int type;
    // Skips prolog events until the first start tag; reaching the end of the document first means
    // the file has no root element.
    do
    {
      type = xmlPullParser.next();
      if (type == XmlPullParser.START_TAG) {
        break;
      }
    } while (type != XmlPullParser.END_DOCUMENT);
    // After the loop, type is either START_TAG or END_DOCUMENT, so this test catches a document
    // with no root element.
    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }
    String tagName = xmlPullParser.getName();
    if (!tagName.equals("selector")) {
      throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + tagName);
    }
    // The attribute set is a live view over the parser, so in the overload it always shows the
    // attributes of the tag the parser is on at that moment.
    return a(resources, xmlPullParser, attributeSet, theme);
  }

  // Reads the <item> entries of a <selector> into state sets and their colors.
  private static ColorStateList a(Resources resources, XmlPullParser xmlPullParser,
      AttributeSet attributeSet,
      Resources.Theme theme)
      throws IOException, XmlPullParserException
  {
    // Items are direct children, one level below the selector; a selector at depth 1 puts its
    // items at depth 2.
    int innerDepth = xmlPullParser.getDepth() + 1;
    // Starts with room for 20 entries; each item is stored at index itemCount, and anything past
    // itemCount is never read.
    int[][] stateSpecs = new int[20][];
    int[] colors = new int[stateSpecs.length];
    int itemCount = 0;
    for (;;)
    {
      int type = xmlPullParser.next();
      if (type == XmlPullParser.END_DOCUMENT) {
        break;
      }
      int depth = xmlPullParser.getDepth();
      // An item's own end tag is at innerDepth and does not stop the loop; only the selector's end
      // tag, one level up, or the end of the document does.
      if ((depth < innerDepth) && (type == XmlPullParser.END_TAG)) {
        break;
      }
      // Tags nested inside an item are deeper than innerDepth and are ignored, as are sibling tags
      // with any other name.
      if ((type == XmlPullParser.START_TAG) && (depth <= innerDepth) && (xmlPullParser.getName().equals("item")))
      {
        int[] itemAttrs = android.support.v7.a.b.N;
        TypedArray typedArray = theme == null ? resources.obtainAttributes(attributeSet, itemAttrs) : theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
        // Items without a color attribute fall back to opaque magenta.
        int color = typedArray.getColor(android.support.v7.a.b.O, Color.MAGENTA);
        float alphaFactor;
        // When both factor attributes are present, the first one checked wins; when neither is
        // present, the factor is 1.0 and the alpha is unchanged.
        if (typedArray.hasValue(android.support.v7.a.b.P)) {
          alphaFactor = typedArray.getFloat(android.support.v7.a.b.P, 1.0F);
        } else if (typedArray.hasValue(android.support.v7.a.b.Q)) {
          alphaFactor = typedArray.getFloat(android.support.v7.a.b.Q, 1.0F);
        } else {
          alphaFactor = 1.0F;
        }
        // Recycled before the state loop, which reads the raw attribute set rather than the typed
        // array.
        typedArray.recycle();
        int attributeCount = attributeSet.getAttributeCount();
        int[] stateSpec = new int[attributeCount];
        int stateCount = 0;
        for (int index = 0; index < attributeCount; index++)
        {
          int stateResId = attributeSet.getAttributeNameResource(index);
          // Only the color and the two alpha attributes are excluded, so an item with color,
          // state_pressed="true" and state_enabled="false" gets the spec {state_pressed,
          // -state_enabled}.
          if ((stateResId != android.R.attr.color) && (stateResId != android.R.attr.alpha) && (stateResId != R.attr.alpha))
          {
            // A state attribute set to false is stored as a negative id
            if (!attributeSet.getAttributeBooleanValue(index, false)) {
              stateResId = -stateResId;
            }
            stateSpec[stateCount] = stateResId;
            stateCount++;
          }
        }
        // The array was sized for every attribute, including the excluded ones, so it is trimmed
        // to the states actually kept.
        stateSpec = StateSet.trimStateSet(stateSpec, stateCount);
        // For example, an alpha of 255 with a factor of 0.5 gives Math.round(127.5) = 128.
        int alpha = Math.round(Color.alpha(color) * alphaFactor);
        colors = d.a(colors, itemCount, a_2.b(color, alpha));
        stateSpecs = d.a(stateSpecs, itemCount, stateSpec);
        itemCount++;
      }
    }
    // The arrays are copied to exact size, so a selector with no items yields empty arrays; item
    // order is kept, and ColorStateList uses the first spec that matches.
    int[] colorList = new int[itemCount];
    int[][] stateSpecList = new int[itemCount][];
    System.arraycopy(colors, 0, colorList, 0, itemCount);
    System.arraycopy(stateSpecs, 0, stateSpecList, 0, itemCount);
    return new ColorStateList(stateSpecList, colorList);
  }
}
