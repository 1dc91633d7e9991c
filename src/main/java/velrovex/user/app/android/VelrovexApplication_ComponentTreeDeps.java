/*
 * Declares an empty class with no members, fields or behavior.
 */
package velrovex.user.app.android;

public final class VelrovexApplication_ComponentTreeDeps {}
