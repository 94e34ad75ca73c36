/*
 * Plain mutable holder of an ad's type, count, interval and untyped extras map.
 */
package ads.init;

import java.util.Map;

public final class AdConfig
{
    public int type;
    public int count;
    public int interval;
    public Map extras;
}
