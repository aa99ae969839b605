// Stands in for Material's text-field end-icon delegate (UiTask kind 22).
package endicon;

public class IconDelegate {
    public boolean endIconChecked;

    public void updateEndIcon(boolean checked) {
        endIconChecked = checked;
    }
}
