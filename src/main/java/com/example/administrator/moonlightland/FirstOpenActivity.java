/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.example.administrator.moonlightland;

class FirstOpenActivity {
}
