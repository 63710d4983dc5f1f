// Stand-in for the maker ad SDK's BusinessType: the kind of business a coin task belongs to; the app only prints it.
package base.common.ads.model;

public enum BusinessType {
}
