/*
 * Wraps the Play Billing client for the single full-version product. The first get call builds the
 * client with its context and starts connecting; once connected, connectDone loads the product
 * details into billingFlowParams and MyLab's price, and every owned in-app purchase is checked.
 * handlePurchase turns a PURCHASED purchase into MyLab's full-version flag and acknowledges it if
 * still unacknowledged. startBuy launches the flow with the stored params, and results return
 * through the purchases listener.
 */
package com.evdavik.tibet_mo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper {
  /**
   * Process-wide instance; later get calls return it and ignore their context.
   */
  private static BillingHelper mBillingHelper;
  private final BillingClient billingClient;
  BillingFlowParams billingFlowParams;

  public static BillingHelper get(Context context) {
    if (mBillingHelper == null) {
      mBillingHelper = new BillingHelper(context);
    }
    return mBillingHelper;
  }

  private BillingHelper(Context context) {

    // устанавливаем слушателя на покупку
    billingClient = BillingClient.newBuilder(context).setListener(new PurchasesUpdatedListener() {
      @Override
      public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Only the first purchase in the list is handled, and only on an OK result; a null list
        // ends the call.
        if (list == null) {
          return;
        }
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

          // если все ок, то вызываем обработчик покупки
          handlePurchase(list.get(0), context);
        }
      }
    }).enablePendingPurchases().build();

    // устанавливаем слушателя на старт
    billingClient.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Runs only on a successful connection; otherwise neither product details nor owned
        // purchases are loaded, and nothing reconnects after a disconnect.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

          // если все ок, то вызываем обработчик готовности
          connectDone(context);

          // проверка покупок при запуске
          List<Purchase> purchases = queryPurchases();
          for (int i = 0; i < purchases.size(); i++) {
            handlePurchase(purchases.get(i), context);
          }
        }
      }

      @Override
      public void onBillingServiceDisconnected() {

      }
    });


  }

  // получить покупки
  private List<Purchase> queryPurchases() {
    return billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
  }

  // обрабокта полученной покупки
  private void handlePurchase(Purchase purchase, Context context) {

    // слушатель подтверждения покупки
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
      if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
        // Sets the full flag again after acknowledgement, if the purchase is still PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
          MyLab.get(context).setFullVersion(context, true);
        }
      }
    };

    // если покупка выполнена
    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

      // если ее не проверяли
      if (!purchase.isAcknowledged()) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
      }
      // Set at once whether or not acknowledgement was needed; purchases in any other state leave
      // the flag unchanged.
      MyLab.get(context).setFullVersion(context, true);

    }
  }

  // готовность подключения
  private void connectDone(Context context) {

    // создаем список доступных покупок
    List<String> skuList = new ArrayList<>();
    skuList.add(context.getString(R.string.fullId));

    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
    billingClient.querySkuDetailsAsync(params.build(),
        (billingResult, skuDetailsList) -> {
          // A null or empty result leaves billingFlowParams unset, so startBuy has nothing to
          // launch.
          if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
          }
          billingFlowParams = BillingFlowParams.newBuilder()
              .setSkuDetails(skuDetailsList.get(0))
              .build();

          // устанавливаем цкну
          MyLab.get(context).setPrice(skuDetailsList.get(0).getPrice());
        });


  }

  // старт покупки
  public void startBuy(Activity activity) {
    // Replaces the activity's intent with an empty one first. billingFlowParams is null until the
    // details query succeeds; a NullPointerException from the launch is caught, and the call then
    // does nothing.
    activity.setIntent(new Intent());
    try {
      billingClient.launchBillingFlow(activity, billingFlowParams);
    } catch (NullPointerException e) {
    }
  }

}
