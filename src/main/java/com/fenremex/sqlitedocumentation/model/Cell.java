package com.fenremex.sqlitedocumentation.model;

/**
 * One edited cell, the element of DataActivity's undo and redo lists.
 */
public class Cell {
}
