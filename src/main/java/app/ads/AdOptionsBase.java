/*
 * Declares an empty abstract base type in the ads package, with no members.
 */
package app.ads;

public abstract class AdOptionsBase {
}
