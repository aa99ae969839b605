// Stands in for an obfuscated androidx.fragment internal that MediaCallbackAdapter's task
// constructor receives and does not use.
package androidx.fragment.app;

public class COM2_2 {
}
