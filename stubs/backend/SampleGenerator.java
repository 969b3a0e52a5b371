package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the devices behind the IoTMS backend: every site reports each of its parameters
 * every 15 minutes from {@link #ORIGIN} until now (or until it went offline). A value is a pure
 * function of site, alias and time, so records, statements and comparisons are reproducible.
 * Also aggregates the samples into records (raw, downsampled) and statements (buckets).
 */
final class SampleGenerator {

    static final long STEP = 15 * 60 * 1000L;
    static final int MAX_RECORDS = 500;
    /** The devices report from this moment on (local time). */
    static final long ORIGIN = LocalDate.of(2024, 1, 1).atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli();
    private static final int SLOTS_PER_DAY = 96;

    /** One sampled value. */
    static final class Sample {
        final long time;
        final double value;

        Sample(long time, double value) {
            this.time = time;
            this.value = value;
        }
    }

    /** Buckets of one period (day, month or year), with the period's figures as the app shows them. */
    static final class Statement {
        final List<Sample> buckets = new ArrayList<>();
        String interval = "-";
        String total = "-";
    }

    private SampleGenerator() {
    }

    /** Time of the site's latest sample, or a time before ORIGIN when it has none. */
    static long lastTime(BackendData.Site site) {
        long end = Math.min(System.currentTimeMillis(), site.offlineSince);
        return Math.floorDiv(end, STEP) * STEP;
    }

    /** The value of a parameter at a sample time (a multiple of STEP). */
    static double value(BackendData.Site site, BackendData.Param p, long time) {
        long slot = Math.floorDiv(time + TimeZone.getDefault().getRawOffset(), STEP);
        double phase = unit(site.id, p.alias, 0) * Math.PI / 2;
        double dayAngle = 2 * Math.PI * Math.floorMod(slot, SLOTS_PER_DAY) / SLOTS_PER_DAY;
        double v;
        if (p.instant) {
            double dayOfYear = Math.floorMod(Math.floorDiv(slot, SLOTS_PER_DAY), 365);
            v = p.base + site.scale * p.amp * Math.sin(dayAngle - Math.PI / 2 - phase)
                    + p.season * Math.sin(2 * Math.PI * (dayOfYear - 110) / 365)
                    + p.amp * 0.3 * (unit(site.id, p.alias, slot) - 0.5);
            if (!p.signed) {
                v = Math.max(0, v);
            }
        } else {
            // A meter reading: slots since ORIGIN plus daily, weekly and yearly waves whose
            // slopes add up to less than 1, so the reading never falls.
            long n = slot - Math.floorDiv(ORIGIN + TimeZone.getDefault().getRawOffset(), STEP);
            v = site.id * 1000 + site.scale * p.base / 4 * (n + 5 * Math.sin(dayAngle - phase)
                    + 50 * Math.sin(2 * Math.PI * slot / (7 * SLOTS_PER_DAY) + phase)
                    + 1000 * Math.sin(2 * Math.PI * slot / (365 * SLOTS_PER_DAY)));
        }
        return Math.round(v * 100) / 100.0;
    }

    /** The samples in [from, to], ascending. */
    static List<Sample> samples(BackendData.Site site, BackendData.Param p, long from, long to) {
        List<Sample> list = new ArrayList<>();
        long first = Math.floorDiv(Math.max(from, ORIGIN) + STEP - 1, STEP) * STEP;
        long last = Math.min(to, lastTime(site));
        for (long t = first; t <= last; t += STEP) {
            list.add(new Sample(t, value(site, p, t)));
        }
        return list;
    }

    /** The raw samples in [from, to], ascending, thinned evenly to at most MAX_RECORDS. */
    static List<Sample> records(BackendData.Site site, BackendData.Param p, long from, long to) {
        List<Sample> all = samples(site, p, from, to);
        int every = (all.size() + MAX_RECORDS - 1) / MAX_RECORDS;
        if (every <= 1) {
            return all;
        }
        List<Sample> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i += every) {
            list.add(all.get(i));
        }
        return list;
    }

    /**
     * The statement of the day (type 1, hour buckets), month (2, day buckets) or year (3, month
     * buckets) that contains the time. A bucket's value is the average of its samples for an
     * instant parameter, the increment of the reading otherwise; buckets without samples are left
     * out. Instant: interval = the period's average; cumulative: interval = the period's increment,
     * total = the reading at the period's last sample.
     */
    static Statement statement(BackendData.Site site, BackendData.Param p, int type, long time) {
        ZonedDateTime day = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault())
                .truncatedTo(ChronoUnit.DAYS);
        ZonedDateTime start;
        ChronoUnit unit;
        if (type == 2) {
            start = day.withDayOfMonth(1);
            unit = ChronoUnit.DAYS;
        } else if (type == 3) {
            start = day.withDayOfYear(1);
            unit = ChronoUnit.MONTHS;
        } else {
            start = day;
            unit = ChronoUnit.HOURS;
        }
        ZonedDateTime end = start.plus(1, type == 2 ? ChronoUnit.MONTHS
                : type == 3 ? ChronoUnit.YEARS : ChronoUnit.DAYS);
        Statement st = new Statement();
        double sum = 0;
        int count = 0;
        double increment = 0;
        Sample last = null;
        for (ZonedDateTime b = start; b.isBefore(end); b = b.plus(1, unit)) {
            long from = b.toInstant().toEpochMilli();
            List<Sample> list = samples(site, p, from, b.plus(1, unit).toInstant().toEpochMilli() - 1);
            if (list.isEmpty()) {
                continue;
            }
            double value;
            if (p.instant) {
                double bucketSum = 0;
                for (Sample s : list) {
                    bucketSum += s.value;
                }
                sum += bucketSum;
                count += list.size();
                value = bucketSum / list.size();
            } else {
                long before = list.get(0).time - STEP;
                double base = before >= ORIGIN ? value(site, p, before) : list.get(0).value;
                value = list.get(list.size() - 1).value - base;
                increment += value;
            }
            last = list.get(list.size() - 1);
            st.buckets.add(new Sample(from, Math.round(value * 100) / 100.0));
        }
        if (last != null) {
            st.interval = format(p.instant ? sum / count : increment);
            st.total = format(p.instant ? sum / count : last.value);
        }
        return st;
    }

    static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A deterministic number in [0, 1) from site, alias and slot. */
    private static double unit(int siteId, String alias, long slot) {
        long z = siteId * 0x9E3779B97F4A7C15L + alias.hashCode() * 0xC2B2AE3D27D4EB4FL + slot;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z = z ^ (z >>> 31);
        return (z >>> 11) / (double) (1L << 53);
    }
}
