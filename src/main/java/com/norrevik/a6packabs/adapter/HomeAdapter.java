/*
 * RecyclerView adapter for a mixed home list whose entries are told apart by runtime type or
 * value: AppConfig entries become home rows, com.facebook.ads.ah objects become native ad cards,
 * the string "Home_Ads" becomes a promoted-app card filled from Preferences, and "last" or any
 * other value becomes a more-apps footer. getItemViewType picks the type code, onCreateViewHolder
 * inflates the matching layout and stores the parent's Context, and onBindViewHolder passes each
 * holder to one bind method per type. Row taps go through HomeItemClickListener to the
 * OnHomeItemClickListener given to setListener, and the footer uses MoreAppsClickListener, which
 * reads the stored context.
 */
package com.norrevik.a6packabs.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrevik.a6packabs.AbsApplication;
import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.model.AppConfig;
import com.norrevik.a6packabs.storage.Preferences;
import com.norrevik.a6packabs.utils.SystemUtils;
import com.facebook.ads.ah;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by HomeItemClickListener by position when a row is tapped, so it must still hold the
     * same entries at click time as at bind time.
     */
    List<Object> items;
    /**
     * Null until setListener is called; HomeItemClickListener checks for null before forwarding a
     * tap.
     */
    OnHomeItemClickListener listener;

    /**
     * Null until the first onCreateViewHolder call sets it, so bindHomeItem, getResourceId and
     * MoreAppsClickListener only work after a holder exists.
     */
    Context context;

    /**
     * View-type codes returned by getItemViewType; -1, used for an entry that matches none of
     * them, is handled by the default branches as the more-apps footer.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_NATIVE_AD = 1;
    private final int TYPE_HOME_AD = 2;
    private final int TYPE_MORE_APPS = 3;


    public HomeAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Replaces the list without notifying RecyclerView, so call refresh afterwards for the new
     * entries to be drawn.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * Removes only the one entry and tells RecyclerView about that single removal, so it can
     * animate the row out and shift later rows up by one.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Checks run in order, with an AppConfig test, then an ah test, then equals against
        // "Home_Ads" and "last". For example, [AppConfig, ah, "Home_Ads", "last", "x"] maps to 0,
        // 1, 2, 3, -1.
        return items.get(position) instanceof AppConfig ? TYPE_ITEM : items.get(position) instanceof ah ?
                TYPE_NATIVE_AD : items.get(position).equals("Home_Ads") ?
                TYPE_HOME_AD : items.get(position).equals("last") ? TYPE_MORE_APPS : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;

        // Overwritten on every holder creation with the parent's Context, which the bind methods
        // and the footer's click listener use later.
        context = viewGroup.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.row_home_item, viewGroup, false);
                holder = new HomeItemViewHolder(view);
                break;
            case TYPE_NATIVE_AD:
                view = inflater.inflate(R.layout.native_ad_layout, viewGroup, false);
                holder = new NativeAdViewHolder(view);
                break;
            case TYPE_HOME_AD:
                view = inflater.inflate(R.layout.item_home_ad, viewGroup, false);
                holder = new AdViewHolder(view);
                break;
            case TYPE_MORE_APPS:
                view = inflater.inflate(R.layout.item_all_app_ad, viewGroup, false);
                holder = new MoreAppsViewHolder(view);
                break;
            // The -1 from getItemViewType ends up here and gets the more-apps layout, which
            // matches the default branch of onBindViewHolder, so the cast there holds.
            default:
                view = inflater.inflate(R.layout.item_all_app_ad, viewGroup, false);
                holder = new MoreAppsViewHolder(view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's own view type, the one onCreateViewHolder built it for, so each
        // cast matches the holder class created for that type.
        switch (viewHolder.getItemViewType()) {
            case TYPE_ITEM:
                bindHomeItem((HomeItemViewHolder) viewHolder, position);
                break;
            case TYPE_NATIVE_AD:
                bindNativeAd((NativeAdViewHolder) viewHolder, position);
                break;
            case TYPE_HOME_AD:
                bindAdCard((AdViewHolder) viewHolder, position);
                break;
            case TYPE_MORE_APPS:
                bindMoreApps((MoreAppsViewHolder) viewHolder, position);
                break;
            default:
                bindMoreApps((MoreAppsViewHolder) viewHolder, position);
                break;
        }
    }

    /**
     * The icon is a drawable named after imageName in this app's own package; getIdentifier
     * returns 0 when no such name exists.
     */
    private void bindHomeItem(HomeItemViewHolder holder, int position) {
        AppConfig info = (AppConfig) items.get(position);
        holder.icon.setImageResource(getResourceId(info.imageName, "drawable", context.getPackageName()));
        holder.title.setText(info.name);
        // The listener keeps the position from bind time and looks up the AppConfig again in items
        // only when tapped.
        holder.cardView.setOnClickListener(new HomeItemClickListener(this, position));
    }

    private void bindNativeAd(NativeAdViewHolder holder, int position) {
        ah nativeAd = (ah) items.get(position);

        // Setting the Text
        holder.title.setText(nativeAd.f());
        holder.message.setText(nativeAd.g());

        // A recycled holder may still carry the AdChoices view of an earlier ad, so it is removed
        // before the new one is added.
        holder.adChoicesContainer.removeAllViews();
        // Add the AdChoices icon
        com.facebook.ads.b adChoicesView = new com.facebook.ads.b(AbsApplication.getInstance(), nativeAd, true);
        holder.adChoicesContainer.addView(adChoicesView);

        // Download and display the ad images
        ah.a(nativeAd.d(), holder.smallImage);
        ah.a(nativeAd.e(), holder.bigImage);

        // Setting the Button text
        holder.actionButton.setText(nativeAd.h());

        // Registering a touch on the ad
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(holder.title);
        clickableViews.add(holder.message);
        clickableViews.add(holder.actionButton);
        clickableViews.add(holder.smallImage);
        clickableViews.add(holder.bigImage);
        // The media container and all five text, button and image views are passed together to
        // nativeAd.a, with the views in a newly built list on each bind.
        nativeAd.a(holder.mediaView, clickableViews);
    }

    /**
     * Ignores position: every "Home_Ads" entry shows the same promoted app, whose name, message,
     * icon URL, optional big image URL and package name are all read from Preferences at bind
     * time.
     */
    private void bindAdCard(AdViewHolder holder, int position) {
        holder.title.setText(Preferences.getAppName());
        holder.message.setText(Preferences.getMessage());
        holder.title.setText(Preferences.getAppName());
        Glide.with(AbsApplication.getInstance()).load(Preferences.getIconUrl()).into(holder.icon);

        // TextUtils.isEmpty treats null and "" alike, so either hides the big image. Visibility is
        // set in both branches because a recycled holder may carry the other state.
        if (TextUtils.isEmpty(Preferences.getBigImageUrl())) {
            holder.bigImage.setVisibility(View.GONE);
        } else {
            holder.bigImage.setVisibility(View.VISIBLE);
            Glide.with(AbsApplication.getInstance()).load(Preferences.getBigImageUrl()).into(holder.bigImage);
        }

        // Offer the install only while the advertised app is missing
        if (!SystemUtils.isPackageInstalled(Preferences.getPackageName())) {
            // When the package is already installed, the button text and click listener are left
            // as the layout or an earlier bind left them.
            holder.installButton.setText("Install");
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tries the Play Store app first through the market scheme.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the Application
                    // context rather than an Activity.
                    Uri uri = Uri.parse("market://details?id=" + Preferences.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        AbsApplication.getInstance().startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // When no app handles market links, the same package is opened on the Play
                        // Store web page, again with the new-task flag for the Application
                        // context.
                        AbsApplication.getInstance().startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + Preferences.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
        }
    }

    /**
     * Only sets the footer's click handler; position is unused and nothing else in the footer is
     * bound.
     */
    private void bindMoreApps(MoreAppsViewHolder holder, int position) {
        holder.moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
    }

    public void setListener(OnHomeItemClickListener listener) {
        this.listener = listener;
    }

    public static class HomeItemViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView icon;
        TextView title;
        TextView detail;

        HomeItemViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.card_view);
            icon = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.caption);
            detail = (TextView) view.findViewById(R.id.detail);
        }
    }

    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout moreAppsLayout;

        public MoreAppsViewHolder(View view) {
            super(view);
            moreAppsLayout = (LinearLayout) view.findViewById(R.id.more_app);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView message;
        private ImageView icon;
        private TextView installButton;
        private LinearLayout container;
        private ImageView bigImage;

        public AdViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_ad);
            icon = (ImageView) view.findViewById(R.id.app_icon);
            title = (TextView) view.findViewById(R.id.tv_app_name);
            message = (TextView) view.findViewById(R.id.tv_app_message);
            installButton = (TextView) view.findViewById(R.id.id_ad_btn);
            bigImage = (ImageView) view.findViewById(R.id.id_ad_big_image);
        }
    }

    /**
     * Holds the views that bindNativeAd fills; mediaView is the container passed to nativeAd.a
     * together with the list of clickable views.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout adChoicesContainer;
        private TextView title;
        private TextView message;
        private RelativeLayout mediaView;
        private Button actionButton;
        private ImageView smallImage;
        private ImageView bigImage;

        public NativeAdViewHolder(View view) {
            super(view);
            bigImage = (ImageView) view.findViewById(R.id.id_ad_big_image);
            smallImage = (ImageView) view.findViewById(R.id.id_ad_small_image);
            title = (TextView) view.findViewById(R.id.id_ad_title);
            message = (TextView) view.findViewById(R.id.id_ad_message);
            actionButton = (Button) view.findViewById(R.id.id_ad_btn);
            adChoicesContainer = (LinearLayout) view.findViewById(R.id.adCoice);
            mediaView = (RelativeLayout) view.findViewById(R.id.fan_ad);
        }
    }


    /**
     * Receives the tapped row's position and its AppConfig from HomeItemClickListener.
     */
    public interface OnHomeItemClickListener {
        void onItemClick(int position, AppConfig info);
    }

    /**
     * Returns getIdentifier's result, which is 0 when no resource of that name and type exists,
     * and returns -1 only if the lookup throws. A call while context is still null also ends in
     * the catch and returns -1.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


}
