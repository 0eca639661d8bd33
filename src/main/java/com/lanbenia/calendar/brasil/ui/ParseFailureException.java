/*
 * Unchecked exception that XmlItemParser throws when reading its XML resource fails.
 */
package com.lanbenia.calendar.brasil.ui;

final class ParseFailureException extends RuntimeException {
    ParseFailureException() {}
}
