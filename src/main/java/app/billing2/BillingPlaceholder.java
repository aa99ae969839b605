/*
 * Empty class with no fields or methods; it carries neither state nor behavior.
 */
package app.billing2;

public final class BillingPlaceholder {
}
