// Stands in for an obfuscated library-internal token type (a session's token).
package com.google.common.reflect;

public class CON_2 {
}
