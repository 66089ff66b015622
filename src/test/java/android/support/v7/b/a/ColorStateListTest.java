/*
 * Tests that a.a, given a resource's XML parser and an optional theme, yields a ColorStateList
 * whose states and colors equal the framework's own parse of the same resource. The test also
 * checks that a state written as false comes out negated, that an alpha-bearing resource gives a
 * partly transparent color, and that an XML root other than selector raises
 * XmlPullParserException.
 */
package android.support.v7.b.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import com.privanex.subwoofertest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void selectorBecomesColorStateListWithNegatedFalseStatesAndScaledAlpha() throws Exception {
        int withStates = android.R.color.primary_text_dark;
        // This color has no android.R constant, so it is looked up by name in the "android"
        // package.
        int withAlpha = resources.getIdentifier("hint_foreground_material_dark", "color", "android");
        // Every resource is compared both without a theme and with the application theme.
        for (Resources.Theme theme : new Resources.Theme[] {null, RuntimeEnvironment.getApplication().getTheme()}) {
            for (int id : new int[] {withStates, withAlpha}) {
                ColorStateList expected = resources.getColorStateList(id, null);
                ColorStateList list = a.a(resources, resources.getXml(id), theme);
                assertArrayEquals(expected.getStates(), list.getStates());
                assertArrayEquals(expected.getColors(), list.getColors());
            }
        }
        ColorStateList states = a.a(resources, resources.getXml(withStates), null);
        // ColorStateList stores a state required to be false as the negated attribute id.
        assertEquals(-android.R.attr.state_enabled, states.getStates()[0][0]);
        // The unsigned shift keeps only the top (alpha) byte of the ARGB int, giving 0 to 255; for
        // example 0x80FFFFFF gives 128.
        int alpha = a.a(resources, resources.getXml(withAlpha), null).getColors()[0] >>> 24;
        assertTrue(alpha > 0 && alpha < 255);
    }

    @Test
    public void rootOtherThanSelectorIsRejected() {
        // The root of this layout resource is not a selector.
        assertThrows(XmlPullParserException.class,
                () -> a.a(resources, resources.getXml(R.layout.dialog1), null));
    }
}
