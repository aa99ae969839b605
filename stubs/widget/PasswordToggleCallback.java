// Stands in for Material's password-toggle end-icon delegate (ActionClickListener action 9): the
// password field and the step after toggling.
package widget;

import android.widget.EditText;

public class PasswordToggleCallback {
    public EditText passwordView;

    public void onPasswordToggled() {
    }
}
