/*
 * Shows deal-block sections as a titled carousel, with a countdown to the next local midnight when
 * sectionTypeId is 104. d accepts HomeDealBlockModel items for which isNotEmptyList holds on
 * getDealBlocks. f fills the title and carousel, replays the holder's saved offset, then starts or
 * cancels the holder's TimeLeftTimer. The holder shares countdownActive and scrollOffset between f
 * and its attach and scroll listeners.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.adapter.DealBlockAdapter;
import com.app.pepperfry.databinding.ItemCarouselBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeDealBlockModel;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.hannesdorfmann.adapterdelegates4.b;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CountdownDelegate extends b {

    public final HomeInteraction interaction;

    public CountdownDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ItemCarouselBinding binding = ItemCarouselBinding.a(
                LayoutInflater.from(parent.getContext()), parent);
        return new CountdownViewHolder(binding);
    }

    @Override
    public final boolean d(Object o, List list) {
        HomeSectionModel item = (HomeSectionModel) o;
        return item instanceof HomeDealBlockModel
                && FormatExtensionsKt.isNotEmptyList(((HomeDealBlockModel) item).getDealBlocks());
    }

    @Override
    public final void f(Object o, RecyclerView.ViewHolder viewHolder, List list) {
        HomeDealBlockModel item = (HomeDealBlockModel) o;
        CountdownViewHolder holder = (CountdownViewHolder) viewHolder;

        ItemCarouselBinding binding = holder.binding;

        ViewExtensionsKt.setVisible(binding.c, item.sectionTypeId == 104);
        binding.d.setText(item.name);
        binding.b.setAdapter(new DealBlockAdapter(item.getDealBlocks(), item.type, null, interaction, 4));
        // Scrolls the carousel by the offset accumulated on this holder. The scroll listener also
        // sees this movement.
        binding.b.scrollBy(holder.scrollOffset, 0);
        // The timer is rebuilt on each 104 bind so it targets the next midnight from now; binding
        // a non-104 section cancels it.
        holder.countdownActive = item.sectionTypeId == 104;
        if (item.sectionTypeId == 104) {

            // resetTimer cancels any running timer before building a new one, so only the newest
            // timer of this holder is started here.
            holder.resetTimer();
            CountdownViewHolder.TimeLeftTimer timeLeftTimer = holder.timer;
            if (timeLeftTimer != null) {
                timeLeftTimer.start();
            }

        } else {
            CountdownViewHolder.TimeLeftTimer timeLeftTimer = holder.timer;
            if (timeLeftTimer != null) {
                timeLeftTimer.cancel();
            }
        }
    }

    public final class CountdownViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is the sum of dx since the carousel was last idle. The scroll listener writes it
         * and f reads it.
         */
        public int scrollOffset;
        public final ItemCarouselBinding binding;
        public TimeLeftTimer timer;
        /**
         * f sets this flag, and it decides whether attaching to the window restarts the countdown.
         * It starts false, so a new holder does not tick until a 104 section is bound.
         */
        private boolean countdownActive;

        /**
         * Replaces timer with a new, unstarted TimeLeftTimer that runs from now to the next local
         * midnight. Callers must call start themselves.
         */
        private void resetTimer() {
            if (timer != null) {
                timer.cancel();
            }
            long now = System.currentTimeMillis();

            // start of the next day
            Calendar nextMidnight = new GregorianCalendar();
            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so these
            // calls zero today's time. Field 5 is DATE, so adding 1 moves to the next midnight,
            // rolling over the month or year as needed.
            nextMidnight.set(11, 0);
            nextMidnight.set(12, 0);
            nextMidnight.set(13, 0);
            nextMidnight.set(14, 0);
            nextMidnight.add(5, 1);

            DateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
            Date date;
            try {
                // Date.toString output is parsed back with this English pattern; any parse failure
                // falls back to the calendar's own time.
                date = dateFormat.parse(nextMidnight.getTime().toString());
            } catch (Exception e) {
                Logger.getLogger(CountdownDelegate.class.getName()).log(Level.WARNING, "Could not parse next midnight", e);
                date = nextMidnight.getTime();
            }
            Long midnightMillis = date == null ? null : Long.valueOf(date.getTime());
            // Built at 22:30:00 local time, remaining is 5,400,000 ms (1 h 30 min).
            long remaining = midnightMillis == null ? 0L : midnightMillis - now;
            this.timer = new TimeLeftTimer(remaining, this);
        }

        public CountdownViewHolder(ItemCarouselBinding binding) {
            super(binding.a);
            this.binding = binding;
            // Builds the first timer without starting it, so timer is non-null before any listener
            // or bind runs.
            resetTimer();
            this.binding.a.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // Reattaching rebuilds the timer, so the countdown is measured from
                            // the current time instead of from an old duration.
                            if (countdownActive) {
                                resetTimer();
                                timer.start();
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // Detaching always stops the ticks, whatever countdownActive holds.
                            // The next attach restarts them only if that flag is true.
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    });
            this.binding.b.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // When the list is idle, as during a programmatic scrollBy, the total
                            // restarts from this call's dx. So scrollOffset keeps only the
                            // movement since the last idle state.
                            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                scrollOffset = 0;
                            }
                            scrollOffset += dx;
                        }
                    });
            binding.b.setItemAnimator(null);
        }

        public final class TimeLeftTimer extends CountDownTimer {

            public final CountdownViewHolder holder;

            public TimeLeftTimer(long j2, CountdownViewHolder holder) {
                super(j2, 1000L);
                this.holder = holder;
            }

            @Override
            public void onTick(long j) {
                // Splits the remaining milliseconds into whole hours, minutes within the hour and
                // seconds within the minute. For j = 3,725,000 the three arguments are 1, 2 and 5.
                TimeUnit unit = TimeUnit.MILLISECONDS;
                Object[] args = new Object[3];
                args[0] = Long.valueOf(unit.toHours(j));
                args[1] = Long.valueOf(unit.toMinutes(j) - TimeUnit.HOURS.toMinutes(unit.toHours(j)));
                args[2] = Long.valueOf(unit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(j)));
                String formatted = androidx.room.util.e.b(args, 3, "%02dh : %02dm : %02ds", "format(format, *args)");

                TextView timerText = holder.binding.c;
                // The text is built in text.a as the endingin string resource, a space and the
                // formatted time, then set through text.c().
                com.fueled.snippety.core.b text = new com.fueled.snippety.core.b();
                Context context = holder.binding.a.getContext();
                String endingIn = ViewExtensionsKt.getStringRes(context, R.string.endingin);
                text.a.append(endingIn);
                text.a.append(" ");
                text.a.append(formatted);
                timerText.setText(text.c());
            }

            @Override
            public void onFinish() {
            }

        }
    }

}
