package velrovex.user.app.android;

/**
 * Implemented by SingletonC, the root component, to inject VelrovexApplication.
 */
public interface VelrovexApplication_GeneratedInjector {
  void injectVelrovexApplication(VelrovexApplication velrovexApplication);
}
