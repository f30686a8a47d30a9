/*
 * Keeps two parallel lists: card items, and the live CardView for each position. addCardItem
 * appends a null slot so the indices stay aligned. instantiateItem builds the card and fills the
 * slot, destroyItem empties it, and getCardViewAt reads it. Elevations are dp values multiplied by
 * screen density.
 */
package com.dorrador.health.widgets.viewpager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of image cards; a click on a card reports its position to the card's listener.
 */
public class CardPagerAdapter extends PagerAdapter {

    /**
     * Card elevation in dp when not in focus; ShadowTransformer raises the centred card.
     */
    static final float BASE_ELEVATION_DP = 2;

    private final List<CardItem> items = new ArrayList<>();
    /**
     * Same length as items, null wherever the pager has no live card.
     */
    private final List<CardView> views = new ArrayList<>();

    /**
     * An attached pager sees new items only after notifyDataSetChanged.
     */
    public void addCardItem(CardItem item) {
        items.add(item);
        views.add(null);
    }

    /**
     * The card shown at position, or null before the pager created it.
     */
    public CardView getCardViewAt(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the CardView itself as the page key, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        CardItem item = items.get(position);
        CardView card = new CardView(container.getContext());
        float density = container.getResources().getDisplayMetrics().density;
        card.setCardElevation(BASE_ELEVATION_DP * density);
        // Max elevation covers the highest value the transformer sets, 2 dp × 8 = 16 dp; at
        // density 3 that is 6 px base and 48 px max.
        card.setMaxCardElevation(BASE_ELEVATION_DP * density * ShadowTransformer.MAX_ELEVATION_FACTOR);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(item.imageRes);
        card.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The position is captured when the card is built, and that position is what the listener
        // receives.
        card.setOnClickListener(v -> {
            if (item.listener != null) {
                item.listener.onPageClick(position);
            }
        });
        container.addView(card);
        // A rebuilt page overwrites its slot with the new card.
        views.set(position, card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clears the slot so getCardViewAt returns null for a removed card.
        views.set(position, null);
    }
}
