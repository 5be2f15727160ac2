/*
 * Activity with an empty body, so it inherits all behaviour unchanged from Capacitor's
 * BridgeActivity.
 */
package ca.drabemex.drabemex;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
