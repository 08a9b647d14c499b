/*
 * Abstract contract for parsers: each subclass gives a JSON key and a parser type string, and
 * builds a SharedData slice from a JSON element using the Json instance it is handed.
 */
package flex.parser.shared;

import flex.core.model.SharedData;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public abstract class SharedDataSliceParser {
  public abstract String getJsonKey();

  public abstract String getSharedDataParserType();

  public abstract SharedData.Slice tryParse(Json json, JsonElement jsonElement);
}
