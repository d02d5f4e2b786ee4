// Stand-in for the StartApp ad library, which no registry serves: an ad that holds nothing.
package com.startapp.android.publish;

public class Ad {
}
