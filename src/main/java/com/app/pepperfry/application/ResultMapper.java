/*
 * Maps values for reactive pipelines and data-transport encoding, with the kind given at
 * construction picking the branch in apply. Kind 1 records the index of a landing card, kind 3
 * turns an error-bearing query response into a QueryException, kind 4 passes an order-cancel model
 * through, and kinds 0, 2 and 5 serialize a protobuf message to bytes. Every throwable from a
 * branch leaves apply unwrapped through sneakyThrow.
 */
package com.app.pepperfry.application;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.landing.models.LandingSectionModel;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.writetous.query.exceptions.QueryException;
import com.app.pepperfry.writetous.query.models.QueryResponse;
import com.app.pepperfry.your_orders.models.ItemCancelModel;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.functions.Function;

import java.util.Objects;

public final class ResultMapper implements com.segment.analytics.c.e, Function, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, com.google.android.datatransport.Transformer {

    /**
     * Selects the apply branch; the shared instances below fix it at 0 to 5, so landingMapper,
     * orderMapper and fallbackMapper all take the protobuf default.
     */
    public final int kind;

    public static final ResultMapper landingMapper = new ResultMapper(0);
    public static final ResultMapper queryMapper = new ResultMapper(1);
    public static final ResultMapper orderMapper = new ResultMapper(2);
    public static final ResultMapper protoMapper = new ResultMapper(3);
    public static final ResultMapper tabSelectMapper = new ResultMapper(4);
    public static final ResultMapper fallbackMapper = new ResultMapper(5);

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        try {
            switch (kind) {
                case 1:
                    {
                        RemoteResponse response = (RemoteResponse) o;
                        b.m(response, "landingData");
                        LandingSectionModel landingSectionModel = (LandingSectionModel) response.getData();
                        if (landingSectionModel != null) {
                            Iterable cards = landingSectionModel.getCards();
                            if (cards != null) {
                                int i = 0;
                                // Every card is checked, so with several call_us cards the last
                                // index wins. For example, [banner, call_us, grid] sets position
                                // 1; with no match, position keeps its earlier value.
                                for (Object card : cards) {
                                    int i2 = i + 1;
                                    // Counts cards from zero; this check stops an index that
                                    // wrapped past Integer.MAX_VALUE.
                                    if (i < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    // Remember the position of the "call us" card.
                                    if (b.f(((OCLandingItemModel) card).getLayout(), "call_us")) {
                                        ((LandingSectionModel) response.getData()).position = i;
                                    }
                                    i = i2;
                                }
                            }
                        }
                        return response;
                    }
                case 3:
                    {
                        QueryResponse queryResponse = (QueryResponse) o;
                        b.m(queryResponse, "it");
                        // An error object turns the response into a QueryException carrying its
                        // message, which reaches the subscriber as an error instead of a value.
                        if (queryResponse.getError() != null) {
                            Objects.requireNonNull(queryResponse.getError());
                            String message = queryResponse.getError().getMessage();
                            throw new QueryException(message);
                        }
                        return queryResponse;
                    }
                case 4:
                    {
                        ItemCancelModel itemCancelModel = (ItemCancelModel) o;
                        b.m(itemCancelModel, "it");
                        return itemCancelModel;
                    }
                default:
                    {
                        // Serializes the metric message into an exactly sized byte array.
                        return ((com.google.protobuf.MessageLite) o).toByteArray();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable without wrapping it, checked ones
            // included, so subscribers see QueryException or ClassCastException as thrown.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int i2 = VipProductFragment.DEFAULT_VALUE;
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown from a method that declares none;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
