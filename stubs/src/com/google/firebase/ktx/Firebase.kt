// Stand-in for the Firebase Android entry object (com.google.firebase.ktx): the services hang off
// it as extension properties (dynamicLinks) declared in their own packages.
package com.google.firebase.ktx

object Firebase
