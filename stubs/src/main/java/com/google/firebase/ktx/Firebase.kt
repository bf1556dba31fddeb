package com.google.firebase.ktx

/** Stand-in for firebase-common-ktx's Firebase entry object (not served); extensions hang on it. */
object Firebase
