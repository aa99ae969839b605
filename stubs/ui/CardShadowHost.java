// Stands in for CardView's CardViewDelegate: the card, its background and its shadow padding.
package ui;

public abstract class CardShadowHost {
    public Object background;
    public Object cardView;

    public abstract void setShadowPadding(int left, int top, int right, int bottom);
}
