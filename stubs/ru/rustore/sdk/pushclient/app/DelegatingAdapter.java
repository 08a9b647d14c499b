// Stand-in for the app store push SDK's DelegatingAdapter: the tree only holds it in a field, and calls no member.
package ru.rustore.sdk.pushclient.app;

public class DelegatingAdapter {
}
