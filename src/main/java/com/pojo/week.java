/*
 * Declares an empty class with no fields or methods.
 */
package com.pojo;

public class week
{
}
