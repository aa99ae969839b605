// Stands in for Material's dropdown end-icon delegate (ActionClickListener action 8).
package widget;

public class PopupState {
    public boolean showing;

    public void dismissPopup() {
        showing = false;
    }
}
