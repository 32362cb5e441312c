// Stand-in for the maker's unpublished framework (stark.common): a weather living index as the back end
// sends it; only the merged MultiCallback names it, to copy it into a WeatherLivingIndex.
package stark.common.bean;

public class StkWeatherLivingIndex {
}
