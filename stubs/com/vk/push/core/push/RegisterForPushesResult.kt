// Stand-in for the VK push SDK: the outcome of registering this app for pushes at a push host.
package com.vk.push.core.push

class RegisterForPushesResult
