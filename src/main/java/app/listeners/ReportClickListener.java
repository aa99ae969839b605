/*
 * Click handler for the result screen's report form and exit options, with the mode fixed at
 * construction. Five modes pick a report type: each clears the chips, selects one image, copies
 * its label into screen.title, closes the type dialog and shows the title in black on the form.
 * Mode 4 opens that type dialog and mode 5 validates the form and sends the report. Modes 6 and 7
 * close the options dialog, and mode 6 also finishes the screen and shows an ad.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;

import java.util.regex.Matcher;

import ads.AdManager;
import compat.ColorCompat;
import com.util.DialogWindowHelper;

public final class ReportClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Every branch reads and writes this screen's fields directly, for example alertDialog,
     * dialogBinding and secondaryBinding in the chip modes, so those fields must be set before a
     * click.
     */
    public final ResultScreen screen;

    public ReportClickListener(ResultScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        ResultScreen screen = this.screen;

        switch (mode) {
            case 0:
                screen.secondaryDialog.dismiss();
                return;

            case 1:
                int i = ResultScreen.DEFAULT_INDEX;
                // Mode to chip: 1 picks five, 2 one, 3 three, 8 two, and any other value four. The
                // chosen label text becomes the report type that mode 5 checks.
                screen.clearChipSelection();
                screen.dialogBinding.imageFive.setSelected(true);
                screen.title = screen.dialogBinding.labelFive.getText().toString();
                screen.alertDialog.dismiss();
                screen.secondaryBinding.label.setText(screen.title);
                screen.secondaryBinding.label.setTextColor(ColorCompat.getColor(screen, R.color.black));
                return;

            case 2:
                int i6 = ResultScreen.DEFAULT_INDEX;
                screen.clearChipSelection();
                screen.dialogBinding.imageOne.setSelected(true);
                screen.title = screen.dialogBinding.labelOne.getText().toString();
                screen.alertDialog.dismiss();
                screen.secondaryBinding.label.setText(screen.title);
                screen.secondaryBinding.label.setTextColor(ColorCompat.getColor(screen, R.color.black));
                return;

            case 3:
                int i2 = ResultScreen.DEFAULT_INDEX;
                screen.clearChipSelection();
                screen.dialogBinding.imageThree.setSelected(true);
                screen.title = screen.dialogBinding.labelThree.getText().toString();
                screen.alertDialog.dismiss();
                screen.secondaryBinding.label.setText(screen.title);
                screen.secondaryBinding.label.setTextColor(ColorCompat.getColor(screen, R.color.black));
                return;

            case 4:
                screen.alertDialog.show();
                Window window = screen.alertDialog.getWindow();
                DialogWindowHelper.setWindowBackgroundColor(0, window);
                return;

            case 5:
                EffectModel effectModel = screen.effectModel;
                String str;

                // The label is set before any validation, so it changes even when the report is
                // then rejected.
                if (effectModel != null) {
                    screen.label = effectModel.getTitle();

                } else {
                    str = String.valueOf(screen.categoryType);
                    screen.label = str;
                }

                // edit2 holds the message and edit1 the email. Both are read on every press, so
                // edits made since the last press are picked up.
                screen.extraLabel = screen.secondaryBinding.edit2.getText().toString();

                screen.subtitle = screen.secondaryBinding.edit1.getText().toString();

                // Checks run in order: email, then message, then report type, and the first
                // failure shows its toast and returns. For example, a valid email with an empty
                // message shows "Enter Message" even if no type is picked.
                Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(screen.subtitle);
                if (!matcher.matches()) {
                    Toast.makeText(screen, "Enter Valid Email", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (screen.extraLabel == null || screen.extraLabel.isEmpty()) {
                    Toast.makeText(screen, "Enter Message", Toast.LENGTH_SHORT).show();
                    return;
                }

                // title stays null until one of the chip modes sets it, so a type must be picked
                // before the report can be sent.
                if (screen.title == null) {
                    Toast.makeText(screen, "Select Report Type", Toast.LENGTH_SHORT).show();
                    return;
                }

                screen.sendReport(screen.subtitle, screen.extraLabel, screen.title, screen.label);
                return;

            case 6:
                // optionsDialog may be null here, hence the check. Mode 7 does the same dismissal
                // without leaving the screen.
                Dialog optionsDialog = screen.optionsDialog;
                if (optionsDialog != null) {
                    optionsDialog.dismiss();
                }

                screen.finish();
                AdManager.showAd(screen);
                return;

            case 7:
                Dialog optionsDialog2 = screen.optionsDialog;
                if (optionsDialog2 != null) {
                    optionsDialog2.dismiss();
                }

                return;

            case 8:
                int i7 = ResultScreen.DEFAULT_INDEX;
                screen.clearChipSelection();
                screen.dialogBinding.imageTwo.setSelected(true);
                screen.title = screen.dialogBinding.labelTwo.getText().toString();
                screen.alertDialog.dismiss();
                screen.secondaryBinding.label.setText(screen.title);
                screen.secondaryBinding.label.setTextColor(ColorCompat.getColor(screen, R.color.black));

                break;

            default:
                int i8 = ResultScreen.DEFAULT_INDEX;
                screen.clearChipSelection();
                screen.dialogBinding.imageFour.setSelected(true);
                screen.title = screen.dialogBinding.labelFour.getText().toString();
                screen.alertDialog.dismiss();
                screen.secondaryBinding.label.setText(screen.title);
                screen.secondaryBinding.label.setTextColor(ColorCompat.getColor(screen, R.color.black));

                break;
        }
    }
}
