package app.util;

/**
 * A day's default forecast around a temperature: from 7 it gives 5 to 10, the same range as the
 * temp_min / temp_max defaults.
 */
public final class WeatherWidgetBuilder {
    /**
     * From 7 this gives 10, and the minimum gives 5.
     */
    public static int defaultMaxTemp(int temperature) { return temperature + 3; }

    public static int defaultMinTemp(int temperature) { return temperature - 2; }
}
