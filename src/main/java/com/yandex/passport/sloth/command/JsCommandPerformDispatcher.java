/*
 * Gathers the session parameters, the perform configuration and one performer per supported JS
 * command, each received through the constructor and kept in a public final field. The class holds
 * no logic that chooses among them: it only stores the references, so callers read the fields
 * directly to reach the performer for a given command. Because every field is final and assigned
 * exactly once, a dispatcher's set of performers is fixed for its whole lifetime, and replacing
 * one means building a new dispatcher.
 */
package com.yandex.passport.sloth.command;

import androidx.appcompat.view.ActionBarPolicy;

import com.yandex.passport.sloth.command.performers.ChooseAccountCommandPerformer;
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.DeviceUnbindedCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintCommandPerformer;
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.SendMetricsCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.command.performers.StubCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

public final class JsCommandPerformDispatcher {
   /**
    * Same SlothParams type that JsExternalCommandPerformer.performCommand takes as its first
    * argument, so a caller can hand it on from here.
    */
   public final SlothParams params;
   /**
    * Stored as passed, and nothing in this class reads it.
    */
   public final SlothPerformConfiguration slothPerformConfiguration;
   /**
    * From here down to deviceUnbinded, each field holds one command performer and is set once in
    * the constructor.
    */
   public final StubCommandPerformer stub;
   public final CloseCommandPerformer close;
   public final ReadyCommandPerformer ready;
   public final SendMetricsCommandPerformer sendMetrics;
   public final ShowDebugInfoCommandPerformer showDebugInfo;
   public final SocialAuthCommandPerformer socialAuth;
   public final ChooseAccountCommandPerformer chooseAccount;
   public final SamlSsoAuthCommandPerformer samlSsoAuth;
   public final RequestPhoneNumberHintCommandPerformer requestPhoneNumberHint;
   public final StorePhoneNumberCommandPerformer storePhoneNumber;
   public final FinishWithUrlCommandPerformer finishWithUrl;
   public final DeletedAccountAuthCommandPerformer deletedAccountAuth;
   public final OpenExternalUrlPerformer openExternalUrl;
   public final DeviceUnbindedCommandPerformer deviceUnbinded;
   /**
    * Named performVibration but typed as ActionBarPolicy, and stored as given like the performers
    * above.
    */
   public final ActionBarPolicy performVibration;

   /**
    * All seventeen parameter types differ from one another, so passing arguments in the wrong
    * order fails to compile instead of silently swapping two performers.
    */
   public JsCommandPerformDispatcher(
           SlothParams params,
           SlothPerformConfiguration slothPerformConfiguration,
           StubCommandPerformer stubCommandPerformer,
           CloseCommandPerformer closeCommandPerformer,
           ReadyCommandPerformer readyCommandPerformer,
           SendMetricsCommandPerformer sendMetricsCommandPerformer,
           ShowDebugInfoCommandPerformer showDebugInfoCommandPerformer,
           SocialAuthCommandPerformer socialAuthCommandPerformer,
           ChooseAccountCommandPerformer chooseAccountCommandPerformer,
           SamlSsoAuthCommandPerformer samlSsoAuthCommandPerformer,
           RequestPhoneNumberHintCommandPerformer requestPhoneNumberHintCommandPerformer,
           StorePhoneNumberCommandPerformer storePhoneNumberCommandPerformer,
           FinishWithUrlCommandPerformer finishWithUrlCommandPerformer,
           DeletedAccountAuthCommandPerformer deletedAccountAuthCommandPerformer,
           OpenExternalUrlPerformer openExternalUrlPerformer,
           DeviceUnbindedCommandPerformer deviceUnbindedCommandPerformer,
           ActionBarPolicy performVibration
   ) {
      // No argument is checked for null, so a null passed here surfaces only when a caller later
      // uses that field.
      this.params = params;
      this.slothPerformConfiguration = slothPerformConfiguration;
      this.stub = stubCommandPerformer;
      this.close = closeCommandPerformer;
      this.ready = readyCommandPerformer;
      this.sendMetrics = sendMetricsCommandPerformer;
      this.showDebugInfo = showDebugInfoCommandPerformer;
      this.socialAuth = socialAuthCommandPerformer;
      this.chooseAccount = chooseAccountCommandPerformer;
      this.samlSsoAuth = samlSsoAuthCommandPerformer;
      this.requestPhoneNumberHint = requestPhoneNumberHintCommandPerformer;
      this.storePhoneNumber = storePhoneNumberCommandPerformer;
      this.finishWithUrl = finishWithUrlCommandPerformer;
      this.deletedAccountAuth = deletedAccountAuthCommandPerformer;
      this.openExternalUrl = openExternalUrlPerformer;
      this.deviceUnbinded = deviceUnbindedCommandPerformer;
      this.performVibration = performVibration;
   }
}
