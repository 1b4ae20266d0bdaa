// Stand-in for Firebase ML's FirebaseNaturalLanguage, which the app only hands to the reader SDK.
package com.google.firebase.ml.naturallanguage;

/**
 * It has no members, unlike Firebase's class.
 */
public final class FirebaseNaturalLanguage {}
