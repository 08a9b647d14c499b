/*
 * Lists password forms in a RecyclerView followed by one footer branding row. setPasswordForms
 * replaces the backing list, and positions map onto it one to one, with the footer always last.
 * Items get view type 1, the last form gets type 3 and the footer gets type 2. onCreateViewHolder
 * inflates a footer layout chosen by a feature flag. Otherwise it builds a thumbnail item holder
 * when the factory's context Optional has a value, or a plain item holder when it does not. The
 * span map is handed by reference to every item holder, so addTextsSpans and clearTextSpans also
 * affect holders already created.
 */
package com.yandex.browser.passman.passwordlist.personaldata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.passwordlist.PasswordItemViewHolder;
import com.yandex.browser.passman.passwordlist.PasswordViewHolder;
import com.yandex.browser.passman.passwordlist.PasswordsAdapter;
import com.yandex.browser.passman.passwordlist.PasswordsListActionHandler;
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class PersonalDataPasswordsAdapter extends PasswordsAdapter {
   public final LayoutInflater mLayoutInflater;
   /**
    * Display order equals list order; replaced as a whole by setPasswordForms.
    */
   public final ArrayList mPasswordForms = new ArrayList();
   public final Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory mHolderFactory;
   /**
    * Shared with every item holder rather than copied, so edits here reach holders already on
    * screen.
    */
   public final HashMap mTextsSpans = new HashMap();

   public PersonalDataPasswordsAdapter(LayoutInflater layoutInflater, Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory holderFactory) {
      this.mLayoutInflater = layoutInflater;
      this.mHolderFactory = holderFactory;
   }

   public final void addTextsSpans(HashMap spans) {
      this.mTextsSpans.putAll(spans);
   }

   public final void clearTextSpans() {
      this.mTextsSpans.clear();
   }

   public final int getItemCount() {
      // The extra slot is the footer; an empty list still yields a count of 1, showing only the
      // footer.
      return this.mPasswordForms.size() + 1;
   }

   public final int getItemViewType(int position) {
      // The footer check comes first. With 3 forms the count is 4: position 3 gives 2, position 2
      // gives 3, and positions 0 and 1 give 1. With no forms, position 0 is the footer.
      if(position == this.getItemCount() - 1) {
         return 2;
      } else {
         // Type 3 falls into the same non-footer branch of onCreateViewHolder as type 1.
         return position == this.mPasswordForms.size() - 1 ? 3 : 1;
      }
   }

   public final List getPasswordForms() {
      // A read-only view over the live list, so it reflects later setPasswordForms calls.
      return Collections.unmodifiableList(this.mPasswordForms);
   }

   public final boolean isListDecorationsShown() {
      return false;
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PasswordViewHolder viewHolder = (PasswordViewHolder)holder;
      // The footer sits at index size(), which has no form; binding it would index past the end of
      // the list.
      if(this.getItemViewType(position) == 2) {
         return;
      }

      viewHolder.bindItem((PasswordForm)this.mPasswordForms.get(position));
   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if(viewType == 2) {
         View footerView;
         if(Features.AUTOFILL_YANDEX_ID.isEnabled()) {
            footerView = LogLevel$EnumUnboxingLocalUtility.m(parent, R.layout.bro_personal_data_branding_ng, parent, false);
         } else {
            footerView = LogLevel$EnumUnboxingLocalUtility.m(parent, R.layout.bro_personal_data_branding, parent, false);
         }

         return new PasswordViewHolder(footerView);
      } else {
         // Presence of this Optional decides the layout; when present, its value becomes the
         // thumbnail holder.
         Optional context = (Optional)this.mHolderFactory.context;
         Object workerHandler = this.mHolderFactory.workerHandler;
         PasswordsListActionHandler uiHandler = (PasswordsListActionHandler)this.mHolderFactory.uiHandler;
         if(context.isPresent()) {
            return new PersonalDataPasswordItemViewHolder(this.mLayoutInflater.inflate(R.layout.bro_password_list_item_with_thumbnail, parent, false), uiHandler, (PasswordStorageProvider)workerHandler, (PersonalDataPasswordThumbnailHolder)context.get(), (PasswordsListControlsConfiguration)this.mHolderFactory.cameraInfoManager, this.mTextsSpans);
         } else {
            return new PasswordItemViewHolder(this.mLayoutInflater.inflate(R.layout.bro_password_list_item, parent, false), uiHandler, (PasswordStorageProvider)workerHandler, this.mTextsSpans);
         }
      }
   }

   /**
    * Also reached for the footer holder, since every holder here is a PasswordViewHolder.
    */
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      ((PasswordViewHolder)holder).unbindItem();
   }

   public final void setPasswordForms(List passwordForms) {
      // Sends no change notification, so the RecyclerView shows the new list only after something
      // triggers a refresh.
      this.mPasswordForms.clear();
      this.mPasswordForms.addAll(passwordForms);
   }

   public final void showListDecorations() {
   }
}
