/*
 * One RecyclerView adapter that serves four kinds of list, chosen by $r8$classId: a single promo
 * page (0), a book table of contents with a header row (1), a country picker (2), and a list of
 * share devices (3, reached through the default branches). Each constructor fills the same five
 * generic fields, whose meaning changes with the kind, and every override switches on the id
 * before casting them. For kinds 0 and 2 onCreateViewHolder builds the holder and onBindViewHolder
 * fills it. Kind 1 hands binding to its holders and subscribes them to a LiveData only while
 * attached. Kind 3 keeps a set of bound holders that onViewRecycled shrinks.
 */
package com.yandex.promopopup.pages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.alicekit.core.utils.AnimationUtils;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.books.reader.toc.TableOfContentsAdapter$HeaderViewHolder;
import com.yandex.browser.books.reader.toc.TableOfContentsAdapter$ItemViewHolder;
import com.yandex.browser.books.reader.toc.TableOfContentsAdapter$ViewHolder;
import com.yandex.browser.books.reader.toc.TableOfContentsData;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.geo.CountryViewHolder;
import com.yandex.browser.preferences.geo.SettingsCountry;
import com.yandex.browser.theme.dark.popup.DarkThemePopup$DarkThemePromoAdapterDelegate$$ExternalSyntheticLambda0;
import com.yandex.browser.theme.dark.popup.WidgetPromoViewHolder;
import ru.yandex.common.util.Views;
import com.yandex.div.DivTabsBlock;
import com.yandex.images.DrawableProvider;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.ImagesLib$ImageManagerProvider;
import com.yandex.images.NetImageCreator;
import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView$$ExternalSyntheticLambda0;
import com.yandex.promopopup.PromoPopupView$init$adapter$1;
import com.yandex.quark.audio.RecordingRunnableLambda0;
import com.yandex.quasar.share.QuasarShareDevice;
import com.yandex.quasar.share.QuasarShareDeviceComparator;
import com.yandex.quasar.share.ui.QuasarShareDeviceListAdapter$ItemViewHolder;
import com.yandex.util.Icons;
import com.yandex.videoeditor.VideoEditorClickListener;
import com.yandex.yazeka.R;

import flex.engine.section.databinding.SectionDebugBinding;
import flex.network.cache.model.Headers;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import yads.ExpiringProtectionModule;

public final class PromoPopupAdapter extends RecyclerView.Adapter {
    /**
     * Any id other than 0, 1 and 2 reaches the device-list code in getItemCount, onBindViewHolder
     * and onCreateViewHolder; getItemViewType special-cases only 1, the attach and detach
     * callbacks act only for 1, and onViewRecycled acts only for 3.
     */
    public final int $r8$classId;
    /**
     * Kind 0 reads it as the page-size holder, kind 1 as the lifecycle owner for theme observers,
     * kind 2 as the shared row click listener; kind 3 reads it as the device currently being
     * shared, which starts null because the device constructor never sets it.
     */
    public Object pageDimensionProvider;
    /**
     * Kind 0 holds the promo title whose lazy text supplies the background, kind 1 the table of
     * contents data, kind 2 the country array, kind 3 the Headers whose keyValues provide the
     * image manager.
     */
    public final Object dataProvider;
    /**
     * Kind 0 holds the promo delegate, kind 1 the LiveData its holders observe, kind 2 the country
     * pick listener, kind 3 the sorted device list that getItemCount and binding index.
     */
    public final Object delegate;
    /**
     * Kind 2 holds the tinted selection icon, kind 3 the set of currently bound device holders.
     */
    public final Object pageClickListener;
    /**
     * Kind 0 reads it as the close callback, kind 2 as the currently selected country, and kind 3
     * as the device click callback.
     */
    public Object closeClickListener;

    /**
     * Builds the country picker: every SettingsCountry value becomes one row, in enum order.
     */
    public PromoPopupAdapter(Context context, SettingsCountry countryName, PopupWindow$$ExternalSyntheticLambda0 countryPickListener) {
        super();
        this.$r8$classId = 2;
        // One listener serves all rows; it learns which country was picked from the row tag set
        // during binding.
        this.pageDimensionProvider = new PromoPopupAdapter$CountryClickListener(this);
        this.dataProvider = SettingsCountry.values();
        this.delegate = countryPickListener;
        // mutate() gives this drawable its own state, so the blue filter applied next does not
        // tint other users of the same icon resource.
        this.pageClickListener = DrawableProvider.getDrawable(context, R.drawable.country_selection_icon).mutate();
        ((Drawable) this.pageClickListener)
                .setColorFilter(ContextCompat.getColor(context, R.color.ya_common_blue_color), PorterDuff.Mode.SRC_IN);
        this.closeClickListener = countryName;
    }

    /**
     * The caller picks the kind through type; the arguments are stored uncast, so a value of the
     * wrong class only surfaces as a ClassCastException when an override casts it.
     */
    public PromoPopupAdapter(Object dataProvider, Object delegate, Object pageDimensionProvider, Object pageClickListener, Function1 closeClickListener, int type) {
        super();
        this.$r8$classId = type;
        this.dataProvider = dataProvider;
        this.delegate = delegate;
        this.pageDimensionProvider = pageDimensionProvider;
        this.pageClickListener = pageClickListener;
        this.closeClickListener = closeClickListener;
    }

    /**
     * The device-list constructor leaves pageDimensionProvider and closeClickListener unset.
     */
    public PromoPopupAdapter(Headers sharedDeviceProvider, List sortedDevices) {
        super();
        this.$r8$classId = 3;
        this.dataProvider = sharedDeviceProvider;
        this.delegate = sortedDevices;
        // The sort runs in place on the caller's list, which the adapter then keeps by reference,
        // so the caller sees the new order too.
        Collections.sort(sortedDevices, QuasarShareDeviceComparator.INSTANCE);
        this.pageClickListener = new HashSet();
    }

    @Override
    public final int getItemCount() {
        int length;
        switch (this.$r8$classId) {
            case 0:
                // The promo kind always shows exactly one page.
                return 1;

            case 1:
                // One extra row for the header at position 0; a contents list with 5 entries
                // yields 6 rows.
                return ((TableOfContentsData) this.dataProvider).getItems().size() + 1;

            case 2:
                length = ((SettingsCountry[]) this.dataProvider).length;
                return length;

            default:
                return ((List) this.delegate).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.$r8$classId) {
            case 1:
                // Position 0 gets view type 0, the header, and every later row type 1, matching
                // the extra row counted in getItemCount and the viewType check in
                // onCreateViewHolder.
                if (position < 1) {
                    return 0;
                } else {
                    return 1;
                }

            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (this.$r8$classId) {
            case 0: {
                WidgetPromoViewHolder promoHolder = (WidgetPromoViewHolder) holder;
                PipVideoOverlayHolderImpl$1 promoDelegate = (PipVideoOverlayHolderImpl$1) this.delegate;
                DivTabsBlock.Item.Title title = (DivTabsBlock.Item.Title) this.dataProvider;
                // The background comes from a Lazy, so it is built on the first bind and reused
                // afterwards.
                Drawable background = (Drawable) ((Lazy) title.text).getValue();
                View itemView = promoHolder.itemView;
                itemView.setBackground(background);
                // This replaces the close listener set in onCreateViewHolder, so once bound, the
                // close button reports to promoDelegate with id 0 and the enable button with id 1.
                promoHolder.closeButton.setOnClickListener(
                        new DarkThemePopup$DarkThemePromoAdapterDelegate$$ExternalSyntheticLambda0(0, promoDelegate));
                itemView.findViewById(R.id.bro_promo_popup_enable).setOnClickListener(
                        new DarkThemePopup$DarkThemePromoAdapterDelegate$$ExternalSyntheticLambda0(1, promoDelegate));
                return;
            }
            case 1:
                ((TableOfContentsAdapter$ViewHolder) holder).bind(pos);
                return;
            case 2: {
                CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
                SettingsCountry[] countries = (SettingsCountry[]) this.dataProvider;
                SettingsCountry country = countries[pos];
                // Only the selected country shows the selection icon
                Drawable selectionDrawable = country == (SettingsCountry) this.closeClickListener
                        ? (Drawable) this.pageClickListener : null;
                View itemView = countryViewHolder.itemView;
                countryViewHolder.mCountryTextView.setText(country.mCountryDisplayNameResId);
                countryViewHolder.mSelectionImage.setImageDrawable(selectionDrawable);
                // The tag is how the shared click listener finds the country of the tapped row.
                itemView.setTag(countries[pos]);
                itemView.setOnClickListener((PromoPopupAdapter$CountryClickListener) this.pageDimensionProvider);
                return;
            }
            default: {
                QuasarShareDeviceListAdapter$ItemViewHolder deviceViewHolder = (QuasarShareDeviceListAdapter$ItemViewHolder) holder;
                QuasarShareDevice device = (QuasarShareDevice) ((List) this.delegate).get(pos);
                RecordingRunnableLambda0 deviceClickListener = (RecordingRunnableLambda0) this.closeClickListener;
                View progressBar = deviceViewHolder.progressBar;
                PromoPopupAdapter deviceAdapter = deviceViewHolder.this$0;
                TextView description = deviceViewHolder.description;
                ImageView icon = deviceViewHolder.icon;
                Context context = deviceViewHolder.context;
                TextView title = deviceViewHolder.title;
                title.setText(device.getName());
                View view = deviceViewHolder.view;
                // Both listeners are cleared first because holders are reused; otherwise an
                // offline or busy row could keep the click and touch animation of a device bound
                // to it earlier.
                view.setOnClickListener(null);
                FastOutSlowInInterpolator interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
                view.setOnTouchListener(null);
                if (!device.getOnline()) {
                    title.setTextColor(ContextCompat.getColor(context, R.color.quasar_share_device_inactive_title_color));
                    // 0 is View.VISIBLE; offline devices show a "not online" line.
                    description.setVisibility(0);
                    description.setText(R.string.quasar_share_device_not_online);
                } else {
                    title.setTextColor(ContextCompat.getColor(context, R.color.quasar_share_device_active_title_color));
                    // 8 is View.GONE; online devices hide the description.
                    description.setVisibility(8);
                    // Devices are clickable only while no share is in progress
                    if ((QuasarShareDevice) deviceAdapter.pageDimensionProvider == null) {
                        // The click wrapper receives the device, this adapter and the holder, and
                        // is passed through AsmOnClick.wrapClickListener before being attached.
                        view.setOnClickListener(AsmOnClick.wrapClickListener(new SmallPlusCardView$$ExternalSyntheticLambda0(deviceClickListener,
                                device, deviceAdapter, deviceViewHolder, 4)));
                        AnimationUtils.attachTouchAnimation(view);
                    }
                }
                // The device being shared swaps its icon for a progress bar and takes the progress
                // colour, overriding the title colour chosen above.
                if (device.equals((QuasarShareDevice) deviceAdapter.pageDimensionProvider)) {
                    icon.setVisibility(8);
                    progressBar.setVisibility(0);
                    title.setTextColor(ContextCompat.getColor(context, R.color.quasar_share_progress_color));
                } else {
                    progressBar.setVisibility(8);
                    icon.setVisibility(0);
                    Resources resources = context.getResources();
                    Resources.Theme theme = context.getTheme();
                    // A stub icon is shown at once, then the network image for device.getIcon() is
                    // loaded into the same ImageView.
                    icon.setImageDrawable(resources.getDrawable(R.drawable.quasar_share_device_icon_stub, theme));
                    Headers sharedDeviceProvider = (Headers) deviceAdapter.dataProvider;
                    String iconUrl = device.getIcon();
                    ImageManagerImpl imageManager = (ImageManagerImpl) ((ImagesLib$ImageManagerProvider) sharedDeviceProvider.keyValues).get();
                    new NetImageCreator(iconUrl, imageManager).intoImpl(icon, null);
                }
                ((HashSet) this.pageClickListener).add(deviceViewHolder);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        switch (this.$r8$classId) {
            case 0: {
                WidgetPromoViewHolder promoViewHolder = new WidgetPromoViewHolder(parentView);
                View itemView = promoViewHolder.itemView;
                // Each page takes its width from the page-size holder rather than from the layout.
                itemView.getLayoutParams().width = ((ExpiringProtectionModule) this.pageDimensionProvider).pageWidth;
                // A tap on the page itself goes to a VideoEditorClickListener with id 8, this
                // adapter and the holder.
                itemView.setOnClickListener(new VideoEditorClickListener(8, this, promoViewHolder));
                PromoPopupView$init$adapter$1 closeListener = (PromoPopupView$init$adapter$1) this.closeClickListener;
                promoViewHolder.closeButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(closeListener, 0));
                return promoViewHolder;
            }

            case 1: {
                LayoutInflater from = LayoutInflater.from(parentView.getContext());
                // Type 0 is the header row produced by getItemViewType for position 0.
                if (viewType == 0) {
                    View headerView = from.inflate(R.layout.table_of_contents_header, parentView, false);
                    // missingId always names the view looked up last, so the exception names the
                    // first one absent: with an author view but no title view, the message names
                    // book_title.
                    int missingId = R.id.book_author;
                    TextView authorView = (TextView) Icons.findChildViewById(R.id.book_author, headerView);
                    if (authorView != null) {
                        missingId = R.id.book_title;
                        TextView titleView = (TextView) Icons.findChildViewById(R.id.book_title, headerView);
                        if (titleView != null) {
                            SectionDebugBinding binding = new SectionDebugBinding((LinearLayout) headerView, authorView, titleView, 1);
                            return new TableOfContentsAdapter$HeaderViewHolder(this, binding);
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(headerView.getResources().getResourceName(missingId)));
                } else {
                    View itemView = from.inflate(R.layout.table_of_contents_item, parentView, false);
                    int missingId = R.id.name;
                    TextView nameView = (TextView) Icons.findChildViewById(R.id.name, itemView);
                    if (nameView != null) {
                        missingId = R.id.page;
                        TextView pageView = (TextView) Icons.findChildViewById(R.id.page, itemView);
                        if (pageView != null) {
                            SectionDebugBinding binding = new SectionDebugBinding((LinearLayout) itemView, nameView, pageView, 2);
                            return new TableOfContentsAdapter$ItemViewHolder(this, binding);
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(itemView.getResources().getResourceName(missingId)));
                }
            }

            case 2: {
                // The row is inflated against parentView without being attached, leaving that to
                // RecyclerView.
                View countryView = LogLevel$EnumUnboxingLocalUtility.m(parentView, R.layout.item_settings_country, parentView, false);
                return new CountryViewHolder(countryView);
            }

            default: {
                // Any id other than 0, 1 and 2 gets a share-device row.
                View deviceView = Views.inflate(parentView, R.layout.quasar_share_device_item_content);
                return new QuasarShareDeviceListAdapter$ItemViewHolder(this, deviceView);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        switch (this.$r8$classId) {
            case 1:
                TableOfContentsAdapter$ViewHolder tocViewHolder = (TableOfContentsAdapter$ViewHolder) holder;
                PromoPopupAdapter tocAdapter = tocViewHolder.this$0;
                ((LiveData) tocAdapter.delegate)
                        .observe((LifecycleOwner) tocAdapter.pageDimensionProvider, tocViewHolder.themeObserver);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.$r8$classId) {
            case 1:
                TableOfContentsAdapter$ViewHolder tocViewHolder = (TableOfContentsAdapter$ViewHolder) holder;
                ((LiveData) tocViewHolder.this$0.delegate).removeObserver(tocViewHolder.themeObserver);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.$r8$classId) {
            // Only the device kind tracks bound holders, so only it needs cleanup when a holder is
            // recycled.
            case 3:
                QuasarShareDeviceListAdapter$ItemViewHolder deviceViewHolder = (QuasarShareDeviceListAdapter$ItemViewHolder) holder;
                ((HashSet) this.pageClickListener).remove(deviceViewHolder);
                break;
            default:
                break;
        }
    }
}
