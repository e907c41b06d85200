/*
 * Setters and getters a rounded view exposes for per-corner radii, circle mode, background
 * clipping and stroke. RoundCornerHelper.updateStateColor calls setStrokeColor on views that
 * implement it to apply the state-resolved color.
 */
package app.roundcorner;

public interface RoundCornerView {
    void setRadius(int radius);

    void setTopLeftRadius(int radius);

    void setTopRightRadius(int radius);

    void setBottomLeftRadius(int radius);

    void setBottomRightRadius(int radius);

    public float getTopLeftRadius();

    public float getTopRightRadius();

    public float getBottomLeftRadius();

    public float getBottomRightRadius();

    void setRoundAsCircle(boolean asCircle);
    boolean isRoundAsCircle();

    boolean isClipBackground();

    void setClipBackground(boolean clipBackground);

    public int getStrokeColor();

    public void setStrokeColor(int strokeColor);

    public int getStrokeWidth();

    public void setStrokeWidth(int strokeWidth);
}
