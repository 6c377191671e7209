// Stand-in for the Firebase entry object (dev.gitlive.firebase): the services hang off it as
// extension properties (auth, remoteConfig) declared in their own packages.
package dev.gitlive.firebase

object Firebase
