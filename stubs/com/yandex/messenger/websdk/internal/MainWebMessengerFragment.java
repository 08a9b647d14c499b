// Stand-in for the maker's messenger web SDK: the fragment that hosts the chat web view (the callers use only Fragment's own members).
package com.yandex.messenger.websdk.internal;

import androidx.fragment.app.Fragment;

public class MainWebMessengerFragment extends Fragment {
}
