// Stand-in for the com.denzcoskun image slider library, written for this project.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one slide at a time; a horizontal fling moves to the next or previous slide and a tap
 * reports the shown slide's index to the listener.
 */
public class ImageSlider extends FrameLayout {
    private final ImageView imageView;
    private final GestureDetector gestures;
    private List<SlideModel> slides = new ArrayList<>();
    private int current;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (itemClickListener != null && !slides.isEmpty()) {
                itemClickListener.onItemSelected(current);
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (slides.isEmpty()) {
                    return false;
                }
                show((current + (velocityX < 0 ? 1 : slides.size() - 1)) % slides.size());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return true;
    }

    /** Replaces the slides and shows the first one. */
    public void setImageList(List<SlideModel> imageList) {
        slides = imageList;
        show(0);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows only the image, with no title or page indicator dots, unlike the library's slider,
     * which can draw both over its slides; the stub's fling moves wrap around, so with 3 slides a
     * leftward fling from index 2 gives (2 + 1) % 3 = 0.
     */
    private void show(int index) {
        current = index;
        if (slides.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        SlideModel slide = slides.get(index);
        imageView.setScaleType(slide.getScaleType() != null ? slide.getScaleType() : ImageView.ScaleType.CENTER_CROP);
        Picasso.get().load(slide.getImageUrl()).into(imageView);
    }
}
