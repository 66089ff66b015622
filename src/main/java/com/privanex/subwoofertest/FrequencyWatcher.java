/*
 * Watches the frequency input field. Whenever its whole text parses as a float, the value is
 * clamped to 0..150, stored in the activity's shared frequency field and shown in its frequency
 * display; only onTextChanged does anything.
 */
package com.privanex.subwoofertest;

import android.text.Editable;
import android.text.TextWatcher;

final class FrequencyWatcher implements TextWatcher {
   private MainActivity activity;

   FrequencyWatcher(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {

      // Reads the field's full text rather than the changed span; text that does not parse shows a
      // toast and leaves the frequency as it was.
      if (activity.isValidFrequency(activity.frequencyInput.getText().toString())) {
         float value = Float.parseFloat(activity.frequencyInput.getText().toString());
         if (value < 0) {
            value = 0;
         }
         if (value > 150){
            value = 150;
         }
         activity.frequency = value;
         // For example, typing 200 clamps to 150 and shows "150.00" and "Hz" on two lines.
         activity.frequencyText.setText(String.format("%.2f", activity.frequency) + "\nHz");
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }
}
