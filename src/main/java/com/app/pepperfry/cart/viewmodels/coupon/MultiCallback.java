/*
 * Routes results from several asynchronous sources to a target object held since construction. a()
 * reads a model file into named float tensors, builds a model from them and hands each listed
 * slave its rule file. apply() empties log_event_dropped and writes last_metrics_upload_ms in a
 * SQLite database. accept() posts a result or error into the view model chosen by kind, and then()
 * passes a finished task to Utils.b. Each instance pairs one target with one kind; only accept()
 * reads kind, and every other entry point works only when target has the type it casts to.
 */
package com.app.pepperfry.cart.viewmodels.coupon;

import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.cart.models.coupon.CouponResponse;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.checkoutAddress.vm.ViewModelCallback;
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.giftcard.model.GiftCardBalanceModel;
import com.app.pepperfry.giftcard.vm.GiftCardViewModel;
import com.app.pepperfry.home.department.vm.DepartmentViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.main.MainViewModel;
import com.app.pepperfry.omnichannel.forms.mobileverification.OtpViewModel;
import com.app.pepperfry.omnichannel.landing.models.LandingSectionModel;
import com.app.pepperfry.omnichannel.landing.repovm.LandingViewModel;
import com.app.pepperfry.user.account.model.MyAccountModel;
import com.app.pepperfry.user.login.UserModel;
import com.app.pepperfry.user.login.vm.LoginViewModel;
import com.app.pepperfry.user.login_v2.data.model.domain.LoginResponse;
import com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2;
import com.app.pepperfry.wishlist.WishlistViewModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.your_orders.models.ItemCancelModel;
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel;
import com.facebook.appevents.internal.g;
import com.google.android.datatransport.runtime.scheduling.persistence.q;
import com.google.firebase.crashlytics.internal.common.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

/**
 * One callback type serving several callers. Only accept() reads kind, and kind decides which type
 * target is cast to. a(), apply() and then() each cast target to their own fixed type, so target
 * must match the entry point that is actually called, or a ClassCastException follows.
 */
public final class MultiCallback implements io.reactivex.functions.Consumer, g.a_2, q.a_2, com.google.android.gms.tasks.Continuation {
    /**
     * Selects the branch in accept(). Each of 0 to 11 names a target type and a result type. Any
     * other value, negative ones included, goes to the default branch, which expects an
     * OrderDetailsViewModel and an ItemCancelModel.
     */
    public final int kind;
    /**
     * For a() this is a List of com.facebook.appevents.ml.d.b entries, for apply() a q, for then()
     * a TaskCompletionSource, and for accept() the type kind names.
     */
    public final Object target;

    /**
     * Reads file into a map of tensors keyed by name and renames the keys through
     * com.facebook.appevents.ml.b.n. It then builds one com.facebook.appevents.ml.b from the map
     * and, if that succeeds, gives every slave in target its rule file through a ViewModelCallback
     * of kind 4. A failure in reading, renaming or building leaves the slaves untouched.
     */
    @Override
    public final void a(File file) {
        List slaves = (List) target;
        ch.qos.logback.core.pattern.util.b.m(slaves, "$slaves");
        ch.qos.logback.core.pattern.util.b.m(file, "file");
        com.facebook.appevents.ml.b.a_2 models2 = com.facebook.appevents.ml.b.m;
        HashMap parsedWeights;
        // File layout: little-endian header length, a JSON header with the tensor shapes, then the float data
        l1: {
            try {
                // The whole file is loaded into memory at once; its size comes from available(),
                // which for a FileInputStream is the number of bytes left to read.
                InputStream inputStream = new FileInputStream(file);
                int length = inputStream.available();
                DataInputStream stream = new DataInputStream(inputStream);
                byte[] bytes = new byte[length];
                stream.readFully(bytes);
                stream.close();
                // A file under 4 bytes has no header length, so control falls out of the try to
                // the line that sets parsedWeights to null.
                if (length >= 4) {
                    ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, 4);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Worked example: if the first four bytes are 10 0 0 0, ruleSize is 10, the
                    // JSON header is bytes 4 to 13 and tensor data starts at byte 14.
                    int ruleSize = buffer.getInt();
                    int start = ruleSize + 4;
                    // A header longer than the file also ends in null.
                    if (length >= start) {
                        // The header is a JSON object whose names are tensor names and whose
                        // values are arrays of dimension sizes.
                        String rule = new String(bytes, 4, ruleSize, kotlin.text.Charsets.UTF_8);
                        JSONObject ruleJSON = new JSONObject(rule);
                        JSONArray ruleKeys = ruleJSON.names();
                        int ruleKeysLength = ruleKeys.length();
                        String[] keys = new String[ruleKeysLength];
                        int lastKeyIndex = ruleKeysLength - 1;
                        if (lastKeyIndex >= 0) {
                            int pos = 0;
                            while (true) {
                                int nextPos = pos + 1;
                                keys[pos] = ruleKeys.getString(pos);
                                if (nextPos > lastKeyIndex) {
                                    break;
                                }
                                pos = nextPos;
                            }
                        }
                        // The tensor data is read in sorted name order, so with names "b" and "a"
                        // the first bytes after the header go to "a".
                        if (ruleKeysLength > 1) {
                            Arrays.sort(keys);
                        }
                        parsedWeights = new HashMap();
                        int pos = 0;
                        while (true) {
                            // break l1 jumps past the null assignment; finishing every name is the
                            // only way parsedWeights keeps the map.
                            if (pos >= ruleKeysLength) {
                                break l1;
                            }

                            String key = keys[pos];
                            ++pos;

                            if (key == null) {
                                continue;
                            }

                            JSONArray weightsJSON = ruleJSON.getJSONArray(key);
                            int shapeLen = weightsJSON.length();
                            int[] shape = new int[shapeLen];
                            // elementCount is the product of the dimensions: shape [2, 3] gives 6
                            // floats, and an empty shape leaves it at 1.
                            int elementCount = 1;
                            int lastDim = shapeLen - 1;
                            if (lastDim >= 0) {
                                int dim = 0;

                                while (true) {
                                    int nextDim = dim + 1;
                                    shape[dim] = weightsJSON.getInt(dim);
                                    elementCount *= shape[dim];
                                    if (nextDim > lastDim) {
                                        break;
                                    }
                                    dim = nextDim;
                                }
                            }

                            // Continuing the example, a [2, 3] tensor starting at byte 14 takes 24
                            // bytes, so the next tensor starts at 38.
                            int offset = start + elementCount * 4;
                            // A tensor that would run past the end of the file stops the loop, and
                            // control reaches the null assignment. A truncated file therefore
                            // yields no weights at all, not a partial map.
                            if (offset > length) {
                                break;
                            }

                            ByteBuffer bb = ByteBuffer.wrap(bytes, start, elementCount * 4);
                            bb.order(ByteOrder.LITTLE_ENDIAN);
                            com.facebook.appevents.ml.MTensor layerWeights = new com.facebook.appevents.ml.MTensor(shape);
                            // Copies elementCount little-endian floats into the array getData()
                            // returns, starting at index 0.
                            bb.asFloatBuffer().get(layerWeights.getData(), 0, elementCount);
                            parsedWeights.put(key, layerWeights);

                            start = offset;
                        }
                    }
                }
            } catch (Exception e) {
                // an unreadable file leaves the weights missing
            }
            // Reached on a short file, an oversized header, a truncated tensor or any exception.
            parsedWeights = null;
        }
        HashMap weights = parsedWeights;
        if (weights != null) {
            // A name found in mapping takes its mapped name and a name not found keeps its own. A
            // name mapped to null discards the whole map.
            parsedWeights = new HashMap();
            HashMap mapping = com.facebook.appevents.ml.b.n;

            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String key = (String) entry.getKey();
                if (mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    if (key == null) {
                        parsedWeights = null;
                        break;
                    }
                }
                parsedWeights.put(key, entry.getValue());
            }
        }
        weights = parsedWeights;
        com.facebook.appevents.ml.b m = null;
        if (weights == null) {
            m = null;
        } else {
            try {
                // A failed construction, like a null map, leaves m null and skips the slaves.
                m = new com.facebook.appevents.ml.b(weights, null);
            } catch (Exception e) {
                m = null;
            }

        }

        if (m != null) {
            // Each entry's rule file name joins its a and d_3 fields: a = "x" and d_3 = "y" give
            // x_y_rule.
            for (com.facebook.appevents.ml.d.b slave : (List<com.facebook.appevents.ml.d.b>) slaves) {
                String ruleName = new StringBuilder().append(slave.a).append('_').append(slave.d_3).append("_rule").toString();
                String fileName = slave.c;
                ViewModelCallback callback = new ViewModelCallback(slave, m, 4);
                File ruleFile = new File(ch.qos.logback.core.net.ssl.b.f(), ruleName);
                // When slave.c is set and the rule file is not on disk yet, a new g gets the name,
                // the file and the callback and is executed, and callback.a is not called here.
                // Otherwise, including when slave.c is null and the file is absent, the callback
                // gets the file at once.
                if (fileName != null && !ruleFile.exists()) {
                    new g(fileName, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.a(ruleFile);
            }
        }

    }

    /**
     * Runs two statements in order: it deletes every row of log_event_dropped, then sets
     * last_metrics_upload_ms in global_log_event_state to the current value of store.b_3.a(),
     * concatenated into the SQL text. A null target fails at requireNonNull before either
     * statement runs. The result is always null.
     */
    @Override
    public final Object apply(Object input) {
        q store = (q) target;
        SQLiteDatabase db = (SQLiteDatabase) input;
        com.google.android.datatransport.Encoding storeConstant = q.f;
        Objects.requireNonNull(store);
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b_3.a()).execute();
        return null;
    }

    /**
     * The casts of target and result in each branch must match what the subscriber passes, or a
     * ClassCastException ends the call before anything is posted.
     */
    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            // Loading is set to false before the cancel result is posted.
            default: {
                OrderDetailsViewModel orderDetailsViewModel = (OrderDetailsViewModel) this.target;
                ItemCancelModel itemCancel = (ItemCancelModel) result;
                ch.qos.logback.core.pattern.util.b.m(orderDetailsViewModel, "this$0");
                orderDetailsViewModel.getLoading().postValue(Boolean.FALSE);
                orderDetailsViewModel.itemCancelResult.postValue(itemCancel);
                return;
            }
            // Kinds 11, 6, 4 and 1 only hand the error to the target's handleError.
            case 11: {
                WriteToUsQueryViewModel writeToUsQueryViewModel = (WriteToUsQueryViewModel) this.target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(writeToUsQueryViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                writeToUsQueryViewModel.handleError(error);
                return;
            }
            case 10: {
                WishlistViewModel wishlistViewModel = (WishlistViewModel) this.target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(wishlistViewModel, "this$0");
                // Unlike the error-only kinds, this branch also calls j.hideLoading before
                // handleError and resets isFetching after it.
                j.hideLoading(wishlistViewModel.getLoadingState());
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                wishlistViewModel.handleError(error);
                wishlistViewModel.isFetching = false;
                return;
            }
            case 9: {
                com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel loginViewModel = (com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel) this.target;
                RemoteResponseV2 response = (RemoteResponseV2) result;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                MutableLiveData<LoginResponse> loginResponse = loginViewModel.loginResponse;
                // When the response has no data, null is posted instead of a converted
                // LoginResponse.
                ValidateOtpResponseModelV2 otpResponse = (ValidateOtpResponseModelV2) response.getData();
                loginResponse.postValue(otpResponse != null ? com.payu.custombrowser.util.d.F(otpResponse) : null);
                j.hideLoading(loginViewModel.getLoadingSource());
                return;
            }
            case 8: {
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                MyAccountModel account = (MyAccountModel) result;
                ch.qos.logback.core.pattern.util.b.m(loginViewModel, "this$0");
                UserModel userModel = PreferenceUtils.getUser();
                // The stored user is updated only when one exists, but accountDetails is posted
                // either way.
                if (userModel != null) {
                    userModel.setUserInfo(account);
                    PreferenceUtils.saveUser(userModel);
                }
                loginViewModel.accountDetails.postValue(account);
                j.hideLoading(loginViewModel.getLoadingSource());
                return;
            }
            case 7: {
                LandingViewModel landingViewModel = (LandingViewModel) this.target;
                LandingSectionModel section = (LandingSectionModel) result;
                ch.qos.logback.core.pattern.util.b.m(landingViewModel, "this$0");
                j.hideLoading(landingViewModel.getLoadingSource());
                landingViewModel.landingSection.postValue(section);
                return;
            }
            case 6: {
                OtpViewModel otpViewModel = (OtpViewModel) this.target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(otpViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                otpViewModel.handleError(error);
                return;
            }
            case 5: {
                MainViewModel mainViewModel = (MainViewModel) this.target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(mainViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                mainViewModel.handleError(error);
                mainViewModel.errorEvent.postValue(error);
                mainViewModel.resultState.postValue(new kotlin.Pair<>(Boolean.FALSE, null));
                return;
            }
            case 4: {
                DepartmentViewModel departmentViewModel = (DepartmentViewModel) this.target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(departmentViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                departmentViewModel.handleError(error);
                return;
            }
            case 3: {
                GiftCardViewModel giftCardViewModel = (GiftCardViewModel) this.target;
                GiftCardBalanceModel balance = (GiftCardBalanceModel) result;
                ch.qos.logback.core.pattern.util.b.m(giftCardViewModel, "this$0");
                j.hideLoading(giftCardViewModel.getLoadingSource());
                MutableLiveData<GiftCardBalanceModel> balanceModel = giftCardViewModel.gcBalanceModel;
                // If gcBalanceModel was never set, b.w receives the field name and throw null
                // raises a NullPointerException, so no balance is posted.
                if (balanceModel == null) {
                    ch.qos.logback.core.pattern.util.b.w("gcBalanceModel");
                    throw null;
                }
                balanceModel.postValue(balance);
                return;
            }
            case 2: {
                com.app.pepperfry.checkoutNew.orderstatus.vm.CheckoutStatusViewModel orderStatusViewModel = (com.app.pepperfry.checkoutNew.orderstatus.vm.CheckoutStatusViewModel) this.target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(orderStatusViewModel, "this$0");
                // The error is not used: the branch only passes the loading source to
                // j.hideLoading and posts false to loading2.
                j.hideLoading(orderStatusViewModel.getLoadingSource());
                orderStatusViewModel.loading2.postValue(Boolean.FALSE);
                return;
            }
            case 1: {
                CheckoutAddressViewModel checkoutAddressViewModel = (CheckoutAddressViewModel) this.target;
                Throwable error = (Throwable) result;
                ch.qos.logback.core.pattern.util.b.m(checkoutAddressViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(error, "it");
                checkoutAddressViewModel.handleError(error);
                return;
            }
            case 0: {
                CouponViewModel couponViewModel = (CouponViewModel) this.target;
                CouponResponse couponResponse = (CouponResponse) result;
                ch.qos.logback.core.pattern.util.b.m(couponViewModel, "this$0");
                j.hideLoading(couponViewModel.getLoadingSource());
                // The fetched coupon lists; couponResponse keeps the cart returned by an apply.
                couponViewModel.couponList.postValue(couponResponse);
                return;
            }
        }
    }

    /**
     * kind only matters to accept(). The other entry points ignore it.
     */
    public MultiCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        // target must be the gms TaskCompletionSource; both it and the finished task are passed to Utils.b.
        return Utils.b((com.google.android.gms.tasks.TaskCompletionSource) target, task);
    }

}
