/*
 * Declares an empty public final class with no fields or methods.
 */
package velrovex.user.app.android.bottomsheet;

public final class OptionChageMarketBottomSheet$$ExternalSyntheticBackport0 {
}
