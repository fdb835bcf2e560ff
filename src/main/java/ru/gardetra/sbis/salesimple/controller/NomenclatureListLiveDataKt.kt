package ru.gardetra.sbis.salesimple.controller
