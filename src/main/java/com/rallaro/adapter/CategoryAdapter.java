/*
 * Shows a list of categories in a RecyclerView, with native ad rows from AdMob, Facebook Audience
 * Network or StartApp mixed in, chosen by the app-wide ad settings. The constructors build a
 * display list in which null entries stand for ad slots; getItemViewType maps nulls to the ad
 * type, onCreateViewHolder inflates the ad layout for the configured network, and each ad holder
 * starts its own ad request when it is built. Category rows load their image with Picasso and,
 * when a CategoryFragment was given, pass the clicked category's name and id to it.
 */
package com.rallaro.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallaro.fragment.CategoryFragment;
import com.rallaro.item.ItemCategory;
import com.rallaro.model.Ads;
import com.rallaro.model.Ads_Ids;
import com.rallaro.paksportstv_crickettvstreaming.R;
import com.rallaro.util.Constant;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int ITEM_TYPE_DATA=0;
    private final int ITEM_TYPE_AD=1;

    private final Context mContext;
    private final int rowLayout;
    /**
     * Display list that the adapter reads positions from; when ads are on, it holds null at each
     * ad slot, so its size is larger than dataList's.
     */
    ArrayList<ItemCategory> itemNewsCategories;
    private CategoryFragment categoryFragment;
    private Ads ads;
    private Ads_Ids ads_ids;
    private ArrayList<ItemCategory> dataList;
    private NativeAd nativeAd;
    private LinearLayout adView;

     private StartAppNativeAd startAppNativeAd;

    public CategoryAdapter(Context context, ArrayList<ItemCategory> feedItemList, int rowLayout) {
        this.dataList = feedItemList;
        this.mContext = context;
        this.rowLayout = rowLayout;
        itemNewsCategories=new ArrayList<>();

        // Reads entry 1 of the settings ads list, so that entry must
        // hold this screen's ad setup.
        ads = Constant.SETTINGS.getAdsSetting().getAdsList().get(1).ads;
        ads_ids = Constant.SETTINGS.getAdsSetting().getAds_ids();

        // Inserts a null before every item whose index is a multiple of native_ad_count_show, so
        // the list opens with an ad. With 5 items and a count of 2 it becomes null, A, B, null, C,
        // D, null, E. A count of 0 makes the modulo throw ArithmeticException.
        if(ads.is_ad_shown){
            for (int i = 0; i < dataList.size(); i++) {
                if (i % ads.native_ad_count_show == 0) {
                    itemNewsCategories.add(null);
                }
                itemNewsCategories.add(dataList.get(i));
            }
        }else{
            // With ads off, the adapter uses the caller's list object itself, so later changes to
            // that list show up here.
            itemNewsCategories=feedItemList;
        }
    }

    /**
     * Used when rows should be clickable; it takes ad settings from entry 0 of the ads list, while
     * the constructor without a fragment uses entry 1.
     */
    public CategoryAdapter(Context context, ArrayList<ItemCategory> feedItemList, int rowLayout, CategoryFragment categoryFragment) {
        this.dataList = feedItemList;
        this.mContext = context;
        this.rowLayout = rowLayout;
        this.categoryFragment = categoryFragment;
        itemNewsCategories=new ArrayList<>();

        ads = Constant.SETTINGS.getAdsSetting().getAdsList().get(0).ads;
        ads_ids = Constant.SETTINGS.getAdsSetting().getAds_ids();

        if(ads.is_ad_shown){
            for (int i = 0; i < dataList.size(); i++) {
                if (i % ads.native_ad_count_show == 0) {
                    itemNewsCategories.add(null);
                }
                itemNewsCategories.add(dataList.get(i));
            }
        }else{
            itemNewsCategories=feedItemList;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=null;

        if(viewType == ITEM_TYPE_DATA){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_item, parent, false);
            return  new ItemRowHolder(view);
        }
        else if(viewType == ITEM_TYPE_AD){

            // ad_type picks the layout, and it must match the branch in NativeAdViewHolder, which
            // looks for views by id in this same layout.
            if(ads.ad_type.equals("admob")){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_mob_native_ad_layout, parent, false);
            }else if(ads.ad_type.equals("fb")){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_row_data, parent, false);
            }else if(ads.ad_type.equals("start_app")){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.startapp_banner_ad, parent, false);
            }
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_row_data, parent, false);
        }

        return new NativeAdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows need no binding because their holders already requested an ad when they were
        // created. A recycled ad row keeps whatever ad it loaded first.
        if (getItemViewType(position) == ITEM_TYPE_DATA) {
            ItemRowHolder itemRowHolder=(ItemRowHolder)holder;
            ItemCategory category = itemNewsCategories.get(position);
            itemRowHolder.text.setText(category.getCategoryName());
            Picasso.get().load(category.getCategoryImage())
                    .placeholder(R.drawable.placeholder)
                    .into(itemRowHolder.image);

            // The listener captures this row's category, so a click always sends the category that
            // was bound last. Without a fragment the click does nothing.
            holder.itemView.setOnClickListener(view -> {
                String name = category.getCategoryName();
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("Id", category.getCategoryId());
                if (categoryFragment != null) categoryFragment.gotoNextScreen(name, bundle);
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the ads-on path can hold null entries, so the null check is skipped when ads are
        // off.
        if(ads.is_ad_shown){
            // null entries mark ad slots
            if (itemNewsCategories.get(position) == null) {
                return ITEM_TYPE_AD;
            } else {
                return ITEM_TYPE_DATA;
            }
        }else{
            return ITEM_TYPE_DATA;
        }
    }

    @Override
    public int getItemCount() {
        // Counts ad slots too, since itemNewsCategories includes the null entries.
        return itemNewsCategories!=null ? itemNewsCategories.size() : 0;
    }

    class ItemRowHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;
        LinearLayout lyt_parent;
        ItemRowHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            text=itemView.findViewById(R.id.text);
            lyt_parent=itemView.findViewById(R.id.rootLayout);
        }
    }

    /**
     * Starts one ad load per holder from the constructor, so the number of ad requests follows how
     * many ad holders RecyclerView creates, not how many ad slots the list has.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            if(ads.ad_type.equals("admob")){
                googleAds(itemView);
            }else if(ads.ad_type.equals("fb")){
                loadFBNativeAd(itemView);
            }else if(ads.ad_type.equals("start_app")){
                loadStartAppNative(itemView);
            }
        }

        /**
         * Hides the progress bar on both success and error. On success it fills the NativeAdLayout
         * container.
         */
        private void loadFBNativeAd(View view) {
            ProgressBar native_progressBar = view.findViewById(R.id.progressBar);
            final NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_ad_container);
            final NativeAd nativeAd = new NativeAd(mContext, ads_ids.getFb_native_ad_key());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    native_progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    native_progressBar.setVisibility(View.GONE);
                    // Ignores a loaded ad that is not this holder's request.
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    inflateAd(nativeAd, nativeAdLayout);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            };
            // The listener is attached through the load config, so callbacks reach this holder's
            // views.
            com.facebook.ads.NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
            nativeAd.loadAd(loadAdConfig);

        }

          /**
           * Drops any earlier view registration, then inflates the Facebook layout into the
           * container and registers it with the media view for clicks and impressions. The
           * inflated view is also stored in the adapter-wide adView field, which each holder
           * overwrites in turn.
           */
          private void inflateAd(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
            nativeAd.unregisterView();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            adView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_layout, nativeAdLayout, false);
            nativeAdLayout.addView(adView);

            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

            nativeAd.registerViewForInteraction(adView, nativeAdMedia);
        }
    }

    /**
     * Asks StartApp for a single ad with its bitmaps already downloaded, so onReceiveAd can set
     * the icon right away without a second fetch.
     */
    private void loadStartAppNative(View view) {
        ImageView icon = view.findViewById(R.id.icon);
        TextView title = view.findViewById(R.id.title);
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(mContext);
        startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)				// 1 Ad in the Array
                        .setAutoBitmapDownload(true)	// Retrieve with the Ad the Images' Bitmaps
                        .setPrimaryImageSize(1),
                new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad arg0) {
                        // Only the first entry is used, matching setAdsNumber(1). The whole row
                        // view is registered, so a tap anywhere on the row counts as an ad click.
                        ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();    // get NativeAds list
                        {
                            // Get Ad from the list
                            NativeAdDetails ad = ads.get(0);
                            if (ad != null) {

                                // Retreive Information
                                icon.setImageBitmap(ad.getImageBitmap());
                                title.setText(ad.getTitle());
                                // register our View for clicks and impressions
                                ad.registerViewForInteraction(view);
                            }
                        }
                    }

                    // On failure the row stays as inflated, with an empty icon and title.
                    @Override
                    public void onFailedToReceiveAd(Ad arg0) {

                    }
                });
    }

    /**
     * Builds an AdMob loader for unified native ads. When an ad arrives, it inflates ad_unified,
     * fills it, and replaces whatever the placeholder frame held before. The listener hides the
     * progress bar whether loading succeeds or fails.
     */
    private void googleAds(View view) {
        ProgressBar native_progressBar = view.findViewById(R.id.progressBar);
        AdLoader.Builder builder=new AdLoader.Builder(mContext, ads_ids.getAdmob_native_ad_key())
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    FrameLayout frameLayout =view.findViewById(R.id.fl_adplaceholder);

                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(mContext).inflate(R.layout.ad_unified, null);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    // Clearing the frame first keeps it from ever holding more than one ad view.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                });

        builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                native_progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                native_progressBar.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the headline and registers the headline and media views before setNativeAd, so the SDK
     * has its asset views when it binds the ad and fills the MediaView.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        TextView headerView =adView.findViewById(R.id.ad_headline);
        headerView.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headerView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setNativeAd(nativeAd);
    }

}
