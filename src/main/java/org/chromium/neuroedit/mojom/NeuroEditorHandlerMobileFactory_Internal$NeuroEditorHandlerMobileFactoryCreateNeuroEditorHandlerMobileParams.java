/*
 * Carries the two arguments of a create call: a NeuroEditor proxy and an interface request. encode
 * writes them into a fixed 24-byte struct, the proxy at offset 8 through
 * NeuroEditor_Internal.MANAGER and the request at offset 16. deserialize reads the same offsets
 * back from a Message in the same order.
 */
package org.chromium.neuroedit.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams extends Struct {
  public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  
  public NeuroEditor_Internal$Proxy page;
  
  public InterfaceRequest handler;

  @Override
  public final void encode(Encoder encoder) {
    Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder0.encode(this.page, 8, false, NeuroEditor_Internal.MANAGER);
    encoder0.encode(16, this.handler);
  }

  public static NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams deserialize(Message message) {
    Decoder decoder0 = new Decoder(message);
    decoder0.increaseStackDepth();
    NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams result;
    try {
      // The version comes from the validated header, while the size is fixed at 24 by the
      // constructor whatever the header says.
      result = new NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
      // The interface returned here is cast to NeuroEditor_Internal$Proxy, so any other runtime
      // type would raise ClassCastException inside the try, and the finally block still lowers the
      // depth.
      result.page = (NeuroEditor_Internal$Proxy) decoder0.readServiceInterface(8, false, NeuroEditor_Internal.MANAGER);
      result.handler = decoder0.readInterfaceRequest(16);
    } finally {
      decoder0.decreaseStackDepth();
    }
    return result;
  }

  public NeuroEditorHandlerMobileFactory_Internal$NeuroEditorHandlerMobileFactoryCreateNeuroEditorHandlerMobileParams(int version) {
    super(24, version);
  }

}
