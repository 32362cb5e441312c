// Stand-in for the maker's unpublished framework (stark.common): a weather living index as the app's callers
// receive it; only the merged MultiCallback names it.
package stark.common.apis.base;

public class WeatherLivingIndex {
}
