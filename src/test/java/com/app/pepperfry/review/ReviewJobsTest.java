package com.app.pepperfry.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.pepperfry.TestSupport;
import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;
import com.app.pepperfry.review.model.ReviewItem;
import com.app.pepperfry.review.model.ReviewResponse;
import com.app.pepperfry.your_orders.OrderFixture;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** REV-01/02: the items bought wait for a review; a written review is kept, an empty one refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    private ReviewViewModel viewModel() {
        return ReviewDependencies.INSTANCE.getFactory().create(ReviewViewModel.class);
    }

    private static ReviewItem firstItem(ReviewViewModel vm) {
        vm.fetchReviews();
        TestSupport.await("reviews", () -> vm.reviewsLiveData.getValue() != null && !vm.reviewsLiveData.getValue().isLoading());
        ReviewResponse page = vm.reviewsLiveData.getValue().getData();
        return page.getReviewRatingItems().get(0);
    }

    @Test
    public void boughtItemAwaitsReviewAndTakesOne() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        ReviewViewModel vm = viewModel();

        ReviewItem item = firstItem(vm);
        assertEquals("Single Bed", item.getName());
        assertFalse(item.isReviewGiven());

        vm.writeReview(orderId, item.getItemId(), "Sturdy and simple");
        TestSupport.await("review sent", () -> vm.submitLiveData.getValue() != null && !vm.submitLiveData.getValue().isLoading());
        assertEquals(Boolean.TRUE, vm.submitLiveData.getValue().getData());
        assertTrue(firstItem(vm).isReviewGiven());
    }

    @Test
    public void emptyReviewIsRefused() throws Exception {
        String orderId = OrderFixture.place(backend.server, "2002");
        ReviewViewModel vm = viewModel();

        vm.writeReview(orderId, "1", "");
        TestSupport.await("review refused", () -> vm.submitLiveData.getValue() != null && !vm.submitLiveData.getValue().isLoading());
        Resource<Boolean> result = vm.submitLiveData.getValue();
        assertEquals(ResponseStatus.ERROR, result.getStatus());
    }
}
