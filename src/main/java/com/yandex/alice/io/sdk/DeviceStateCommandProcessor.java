/*
 * Applies a device-state command to the DeviceStateCapability. Each supported command kind is
 * unpacked and passed to the matching setter; experiment names are first built into an experiments
 * proto. The capability is fetched from its Provider on every call, not kept in a field. The
 * method finishes synchronously and returns Unit without using the continuation.
 */
package com.yandex.alice.io.sdk;

import javax.inject.Provider;
import com.yandex.io.DeviceStateCapability;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import okio.ByteString;

import ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto;

import yads.ErrorThrower;

public final class DeviceStateCommandProcessor implements CommandProcessor {
    public final Provider<?> deviceStateCapability;

    public DeviceStateCommandProcessor(Provider<?> deviceStateCapability) {
        this.deviceStateCapability = deviceStateCapability;
    }

    @Override
    public final Object perform(IOSdkCommand command, Continuation<? super Unit> completion) {
        // The cast assumes only DeviceStateCommand instances are routed here; any other
        // IOSdkCommand fails with ClassCastException.
        DeviceStateCommand deviceStateCommand = (DeviceStateCommand) command;
        DeviceStateCapability capability = (DeviceStateCapability) this.deviceStateCapability.get();
        if (deviceStateCommand instanceof DeviceStateCommand.SetSupportedFeatures) {
            capability.setSupportedFeatures(((DeviceStateCommand.SetSupportedFeatures) deviceStateCommand).getSupportedFeatures());
        } else if (deviceStateCommand instanceof DeviceStateCommand.SetUnsupportedFeatures) {
            capability.setUnsupportedFeatures(((DeviceStateCommand.SetUnsupportedFeatures) deviceStateCommand).getUnsupportedFeatures());
        } else if (deviceStateCommand instanceof DeviceStateCommand.SetExperiments) {
            Iterable experiments = (Iterable) ((DeviceStateCommand.SetExperiments) deviceStateCommand).getExperiments();
            // collectionSizeOrDefault uses the real size when the Iterable is a Collection and 10
            // otherwise. mapCapacity turns that expected count into a hash capacity, and the map
            // never starts below 16. For example, three names give a capacity under 16, so the map
            // opens at 16.
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(experiments, 10));
            Map map = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
            // every experiment name is switched on with the value "1"
            for (Object element : experiments) {
                String experimentName = (String) element;
                // Duplicate names collapse into one entry, and LinkedHashMap keeps the order in
                // which each name first appeared.
                map.put(experimentName, new TExperimentsProto.TValue("1", null, null, null, ByteString.EMPTY));
            }
            capability.setExperiments(new TExperimentsProto(map, ByteString.EMPTY));
        } else if (deviceStateCommand instanceof DeviceStateCommand.SetBassOptions) {
            capability.setBassOptions(((DeviceStateCommand.SetBassOptions) deviceStateCommand).getBassOptions());
        } else if (deviceStateCommand instanceof DeviceStateCommand.SetPermissions) {
            capability.setPermissions(((DeviceStateCommand.SetPermissions) deviceStateCommand).getPermissions());
        } else {
            // Reached only for a DeviceStateCommand subtype not matched above; ErrorThrower.fail()
            // is called instead of any setter.
            ErrorThrower.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
