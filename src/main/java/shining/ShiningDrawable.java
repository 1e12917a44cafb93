/*
 * The base class calls drawShape twice per frame, so the bars are laid out from the content height
 * each time. lineCount decides how many fit, and each bar is drawn shiningHeight tall with
 * lineSpacing between bars and rounded corners. Changing maxLines or the height only invalidates;
 * the new layout is computed on the next draw.
 */
package shining;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * A text placeholder: up to maxLines bars of shiningHeight, one under the other. When there are
 * several, the last one is shorter, as the last line of a paragraph is.
 */
public class ShiningDrawable extends BaseShiningDrawable {

    private int maxLines = 3;
    private int shiningHeight = dp(10);
    private final int lineSpacing = dp(6);
    private final RectF line = new RectF();

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        invalidateSelf();
    }

    public void setShiningHeight(int shiningHeight) {
        this.shiningHeight = shiningHeight;
        invalidateSelf();
    }

    /** How many bars fit in the given height: at least one, at most maxLines. */
    public int lineCount(int height) {
        if (shiningHeight <= 0) {
            return 0;
        }
        // Example: with shiningHeight 20 and spacing 12, a height of 100 gives (100+12)/32 = 3
        // bars, and a height of 50 gives 1.
        int fit = (height + lineSpacing) / (shiningHeight + lineSpacing);
        return Math.max(1, Math.min(maxLines, fit));
    }

    @Override
    public void drawShape(@NonNull Canvas canvas, @NonNull Rect content, @NonNull Paint paint) {
        int count = lineCount(content.height());
        // Corners are at most half the bar height, so short bars become pill-shaped, and never
        // more than dp(4).
        float radius = Math.min(shiningHeight / 2f, dp(4));
        float top = content.top;
        for (int i = 0; i < count; i++) {
            float right = (count > 1 && i == count - 1)
                    ? content.left + content.width() * 0.6f : content.right;
            // Clamped to content.bottom, so a bar never reaches below the content.
            line.set(content.left, top, right, Math.min(top + shiningHeight, content.bottom));
            canvas.drawRoundRect(line, radius, radius, paint);
            top += shiningHeight + lineSpacing;
        }
    }
}
