// Stand-in for CityPicker (com.zaaach.citypicker): only the members this app calls.
package com.zaaach.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.model.City;

import java.util.List;

/**
 * Draws a header band with the index (for example "A") above the first city of each index.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private List<City> data;
    private final int height;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionItemDecoration(Context context, List<City> data) {
        this.data = data;
        // Band height, colours and text size are fixed here, while CityPicker's decoration reads
        // its section height, background, text colour and text size from the theme.
        float density = context.getResources().getDisplayMetrics().density;
        height = Math.round(28 * density);
        background.setColor(0xFFF4F4F4);
        text.setColor(0xFF333333);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<City> data) {
        this.data = data;
    }

    private boolean startsSection(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return false;
        }
        return position == 0 || !data.get(position).getSection().equals(data.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    /**
     * Only the bands in the list are drawn here, while CityPicker's decoration also pins the
     * current index's band at the top while scrolling.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                int bottom = child.getTop();
                canvas.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                canvas.drawText(data.get(position).getSection(), parent.getPaddingLeft() + height / 2f,
                        bottom - (height - text.getTextSize()) / 2f - text.descent() / 2f, text);
            }
        }
    }
}
