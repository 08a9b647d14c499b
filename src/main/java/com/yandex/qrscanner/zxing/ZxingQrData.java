/*
 * Adapts a ZXing decode Result to the scanner's QrDataModel interface. The constructor keeps the
 * raw result and wraps its text. parse() then classifies the content with ZXing's ResultParser,
 * falling back to plain text, and turns plain text that is wholly a phone number into a telephone
 * result. getQrType reads the stored parsed result's type, and each typed getter casts that same
 * shared field to the matching ZXing result class and wraps it in a scanner model object. Callers
 * should therefore call parse() first and then use only the getter that matches getQrType. Barcode
 * format and corner points come straight from the Result and need no parsing.
 */
package com.yandex.qrscanner.zxing;

import com.yandex.qrscanner.model.QrDataModel$Contact;
import com.yandex.qrscanner.model.QrDataModel$Email;
import com.yandex.qrscanner.model.QrDataModel$Event;
import com.yandex.qrscanner.model.QrDataModel$Isbn;
import com.yandex.qrscanner.model.QrDataModel$Location;
import com.yandex.qrscanner.model.QrDataModel$PhoneNumber;
import com.yandex.qrscanner.model.QrDataModel$Product;
import com.yandex.qrscanner.model.QrDataModel$Sms;
import com.yandex.qrscanner.model.QrDataModel$Text;
import com.yandex.qrscanner.model.QrDataModel$Url;
import com.yandex.qrscanner.model.QrDataModel$Wifi;
import android.graphics.Point;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.airbnb.lottie.model.MutablePair;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ExpandedProductParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.VINParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.yandex.div.DivPaddingModifier;
import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.qrscanner.model.BarcodeType;
import com.yandex.qrscanner.model.QrDataModel;
import com.yandex.qrscanner.model.QrType;
import com.yandex.qrscanner.utils.PhoneDataParserKt;
import com.yandex.xplat.payment.sdk.Payer;
import com.yandex.xplat.xflags.StrVertex;
import com.yandex.xplat.xflags.VarVertex;
import com.yandex.xplat.xflags.Version;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.collections.ArraysKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import com.yandex.qrscanner.google.QrEmailData;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ZxingQrData implements QrDataModel
{
	/**
	 * The decoded barcode: the source of the format, the raw text and the corner points, and the
	 * input to parse().
	 */
	public final Result result;
	/**
	 * Null until parse() runs, and never null after it, since parse() falls back to a
	 * TextParsedResult. Every typed getter casts this field, so a getter whose type differs from
	 * getQrType throws ClassCastException.
	 */
	public ParsedResult parsedResult;
	public final Version unparsedText;
	public final QrDataModel$Product product;

	public ZxingQrData(Result result)
	{
		this.result = result;
		// The raw text is wrapped as a Version of kind 7 at construction, so getText has a value
		// even before parse() runs.
		unparsedText = new Version(result.getText(), 7, false);

		ParsedResult parsedResult = this.parsedResult;
		if (parsedResult instanceof ProductParsedResult)
		{
			product = new MutablePair((ProductParsedResult) parsedResult);
		}
		else if (parsedResult instanceof ExpandedProductParsedResult)
		{
			product = new QrExtendedProductData((ExpandedProductParsedResult) parsedResult);
		}
		else
		{
			product = null;
		}
	}

	@Override
	public BarcodeType getBarcodeType()
	{
		// Each ZXing format maps one to one onto the BarcodeType of the same name.
		BarcodeFormat format = result.getBarcodeFormat();
		switch (format)
		{
			case AZTEC:
				return BarcodeType.AZTEC;
			case CODABAR:
				return BarcodeType.CODABAR;
			case CODE_39:
				return BarcodeType.CODE_39;
			case CODE_93:
				return BarcodeType.CODE_93;
			case CODE_128:
				return BarcodeType.CODE_128;
			case DATA_MATRIX:
				return BarcodeType.DATA_MATRIX;
			case EAN_8:
				return BarcodeType.EAN_8;
			case EAN_13:
				return BarcodeType.EAN_13;
			case ITF:
				return BarcodeType.ITF;
			case MAXICODE:
				return BarcodeType.MAXICODE;
			case PDF_417:
				return BarcodeType.PDF_417;
			case QR_CODE:
				return BarcodeType.QR_CODE;
			case RSS_14:
				return BarcodeType.RSS_14;
			case RSS_EXPANDED:
				return BarcodeType.RSS_EXPANDED;
			case UPC_A:
				return BarcodeType.UPC_A;
			case UPC_E:
				return BarcodeType.UPC_E;
			case UPC_EAN_EXTENSION:
				return BarcodeType.UPC_EAN_EXTENSION;
			default:
				// Formats without a mapping throw IllegalArgumentException with this message.
				Random$$ExternalSyntheticBUOutline0.m(format, "Not supported barcode format: ");
		}

		// Reached only if the helper call in the default case returns normally.
		return null;
	}

	@Override
	public QrDataModel$Text getText()
	{
		if (parsedResult == null)
		{
			// Before parse() this returns the raw-text wrapper built in the constructor.
			return unparsedText;
		}

		// After parse(), this cast holds only when getQrType is TEXT; for any other type it throws
		// ClassCastException.
		return new VarVertex((TextParsedResult) parsedResult);
	}

	@Override
	public QrDataModel$Contact getContact()
	{
		// The cast has no null check, so this needs parse() to have run and the type to be
		// CONTACT.
		AddressBookParsedResult parsedResult = (AddressBookParsedResult) this.parsedResult;
		QrContactData contact = new QrContactData();
		String[] names = parsedResult.getNames();
		// Arrays.asList gives fixed-size list views over ZXing's arrays. A null array stays null
		// and does not become an empty list.
		contact.names = names != null ? Arrays.asList(names) : null;
		String[] phoneNumbers = parsedResult.getPhoneNumbers();
		contact.phoneNumbers = phoneNumbers != null ? Arrays.asList(phoneNumbers) : null;
		String[] emails = parsedResult.getEmails();
		contact.emails = emails != null ? Arrays.asList(emails) : null;
		String[] addresses = parsedResult.getAddresses();
		contact.addresses = addresses != null ? Arrays.asList(addresses) : null;
		contact.instantMessenger = parsedResult.getInstantMessenger();
		String[] urls = parsedResult.getURLs();
		// Only the first URL is kept, and an empty array gives null through firstOrNull.
		contact.url = urls != null ? ArraysKt.firstOrNull(urls) : null;
		String[] geo = parsedResult.getGeo();
		// A location is built only when the geo array has exactly two entries. For example,
		// {"55.7", "37.6"} yields one, while one entry or three entries yield null.
		contact.location = geo != null && geo.length == 2 ? new MetricsStateManager(parsedResult, 16) : null;
		contact.org = parsedResult.getOrg();
		contact.title = parsedResult.getTitle();
		contact.note = parsedResult.getNote();
		contact.displayResult = parsedResult.getDisplayResult();
		return contact;
	}

	@Override
	public QrDataModel$Email getEmail()
	{
		EmailAddressParsedResult parsedResult = (EmailAddressParsedResult) this.parsedResult;
		// The recipients are copied into a mutable ArrayList, so the email model does not share
		// ZXing's array.
		QrEmailData email = new QrEmailData(parsedResult.getSubject(), parsedResult.getBody(),
				new ArrayList(Arrays.asList(parsedResult.getTos())));
		parsedResult.getDisplayResult();
		return email;
	}

	@Override
	public QrDataModel$PhoneNumber getPhoneNumber()
	{
		// The phone role is held by Version (kind 6, as the ML Kit reader builds it).
		return new Version(((TelParsedResult) parsedResult).getNumber(), 6, false);
	}

	@Override
	public QrDataModel$Sms getSms()
	{
		// Like the other typed getters, this wraps the shared parsed result and throws
		// ClassCastException unless getQrType is SMS.
		return new QrSmsData((SMSParsedResult) parsedResult);
	}

	@Override
	public QrDataModel$Location getLocation()
	{
		return new QrLocationData((GeoParsedResult) parsedResult);
	}

	@Override
	public QrDataModel$Event getEvent()
	{
		return new QrEventData((CalendarParsedResult) parsedResult);
	}

	@Override
	public QrDataModel$Wifi getWifi()
	{
		return new DivPaddingModifier((WifiParsedResult) parsedResult);
	}

	@Override
	public QrDataModel$Url getUrl()
	{
		return new QrUrlData((URIParsedResult) parsedResult);
	}

	@Override
	public QrDataModel$Isbn getIsbn()
	{
		return new StrVertex((ISBNParsedResult) parsedResult);
	}

	@Override
	public QrDataModel$Product getProduct()
	{
		return product;
	}

	@Override
	public Payer getVin()
	{
		// Needs getQrType to be VIN, or the cast fails.
		return new Payer((VINParsedResult) parsedResult);
	}

	@Override
	public QrType getQrType()
	{
		if (parsedResult == null)
		{
			return QrType.TEXT;
		}

		// cases are the ordinals of the parsed result type
		switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(parsedResult.getType()))
		{
			// The cases follow ZXing's ParsedResultType order: ADDRESSBOOK, EMAIL_ADDRESS,
			// PRODUCT, URI, TEXT, GEO, TEL, SMS, CALENDAR, WIFI, ISBN, VIN. For example, a TEL
			// result has ordinal 6 and maps to PHONE_NUMBER.
			case 0:
				return QrType.CONTACT;
			case 1:
				return QrType.EMAIL_ADDRESS;
			case 2:
				return QrType.PRODUCT;
			case 3:
				return QrType.URL;
			case 4:
				return QrType.TEXT;
			case 5:
				return QrType.LOCATION;
			case 6:
				return QrType.PHONE_NUMBER;
			case 7:
				return QrType.SMS;
			case 8:
				return QrType.EVENT;
			case 9:
				return QrType.WIFI;
			case 10:
				return QrType.ISBN;
			case 11:
				return QrType.VIN;
			default:
				bl0$$ExternalSyntheticLambda0.m();
				return null;
		}
	}

	@Override
	public List<Point> getCornerPoints()
	{
		final ResultPoint[] points = result.getResultPoints();
		// The list is presized to the point count, and the points keep the decoder's order.
		final List<Point> androidPoints = new ArrayList<>(points.length);
		for (ResultPoint point : points)
		{
			// Coordinates are rounded to the nearest int, with halves going up. For example,
			// (10.5, 3.2) becomes (11, 3).
			androidPoints.add(new Point(MathKt.roundToInt(point.getX()), MathKt.roundToInt(point.getY())));
		}
		return androidPoints;
	}

	@Override
	public void parse()
	{
		// ZXing's parsers are tried in its own order (its private PARSERS list); the first that
		// returns non-null wins.
		ParsedResult parsedResult = ResultParser.parseResult(result);
		if (parsedResult == null)
		{
			// This is ZXing's plain-text result with no language, so every decode ends with a
			// non-null parsedResult.
			parsedResult = new TextParsedResult(result.getText(), null);
		}
		this.parsedResult = parsedResult;

		// This runs only after the field is set, because getQrType and getText both read it.
		if (getQrType() == QrType.TEXT)
		{
			// plain text that is entirely a phone number is treated as one
			String phone = "";
			// Only spaces and carriage returns are removed. Line feeds and tabs stay, so text
			// split by "\r\n" still keeps its "\n" and is matched with it.
			String text = StringsKt.replace(StringsKt.replace(getText().getText(), " ", "", false), "\r", "",
					false);
			Matcher matcher = PhoneDataParserKt.PHONE_PATTERN.matcher(text);
			// matches() requires the whole stripped text to fit PHONE_PATTERN, not just part of
			// it, so group(0) is then the entire stripped text.
			if (matcher.matches())
			{
				String group = matcher.group(0);
				if (group != null)
				{
					phone = group;
				}
			}
			// An empty phone means no match, and the text result is kept. For example, "+7 900 123
			// 45 67" is stripped to "+79001234567"; if PHONE_PATTERN accepts it, getQrType then
			// returns PHONE_NUMBER.
			if (!phone.isEmpty())
			{
				// The telephone result carries only the stripped number, with no URI and no title.
				this.parsedResult = new TelParsedResult(phone, null, null);
			}
		}
	}
}
