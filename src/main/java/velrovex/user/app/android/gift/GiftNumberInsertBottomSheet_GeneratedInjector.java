/*
 * Declares one method through which a Hilt component injects a GiftNumberInsertBottomSheet.
 */
package velrovex.user.app.android.gift;

public interface GiftNumberInsertBottomSheet_GeneratedInjector {
  void injectGiftNumberInsertBottomSheet(GiftNumberInsertBottomSheet fragment);
}
